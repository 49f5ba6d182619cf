package appeng.common;

import appeng.gui.AppEngContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.world.World;

/**
 * What the mod's client code reads of the client: its world and the container of its screen.
 */
public class ClientProxy
{

	public World getWorld()
	{
		return Minecraft.func_71410_x().field_71441_e;
	}

	/**
	 * The container of the open screen, when it is one of the mod's.
	 */
	public AppEngContainer getContainer()
	{
		Object gs = Minecraft.func_71410_x().field_71462_r;
		// Null when no screen is open or its container is not one of the mod's, so callers must
		// check.
		if (gs instanceof GuiContainer && ((GuiContainer) gs).field_74193_d instanceof AppEngContainer)
			return (AppEngContainer) ((GuiContainer) gs).field_74193_d;
		return null;
	}
}

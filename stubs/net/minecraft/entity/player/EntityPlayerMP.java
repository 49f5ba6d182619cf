// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.entity.player;

import java.util.List;

import cpw.mods.fml.common.network.Player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The one player of the single-player host; the same object serves the server and the client.
 */
public class EntityPlayerMP extends EntityPlayer implements Player
{

	public EntityPlayerMP(World w, String name)
	{
		super(w, name);
	}

	/**
	 * Sends the server container's stacks to the client: those the open client screen's container
	 * does not show already go into its slots.
	 */
	public void func_71110_a(Container c, List stacks)
	{
		if (Minecraft.func_71410_x().field_71462_r instanceof GuiContainer)
		{
			Container client = ((GuiContainer) Minecraft.func_71410_x().field_71462_r).field_74193_d;
			for (int i = 0; i < stacks.size() && i < client.field_75151_b.size(); i++)
			{
				ItemStack is = (ItemStack) stacks.get(i);
				if (!ItemStack.func_77989_b(client.func_75139_a(i).func_75211_c(), is))
					client.func_75141_a(i, is == null ? null : is.func_77946_l());
			}
		}
	}

	public void func_71120_a(Container c)
	{
		func_71110_a(c, c.func_75138_a());
	}
}

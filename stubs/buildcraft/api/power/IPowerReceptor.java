// Stand-in for the BuildCraft power and tools API (Minecraft 1.6.4), not part of the mod.
package buildcraft.api.power;

import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public interface IPowerReceptor
{
	PowerHandler.PowerReceiver getPowerReceiver(ForgeDirection side);

	void doWork(PowerHandler workProvider);

	World getWorld();
}

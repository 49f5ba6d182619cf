// Stand-in for the BuildCraft power and tools API (Minecraft 1.6.4), not part of the mod.
package buildcraft.api.tools;

import net.minecraft.entity.player.EntityPlayer;

public interface IToolWrench
{
	boolean canWrench(EntityPlayer player, int x, int y, int z);

	void wrenchUsed(EntityPlayer player, int x, int y, int z);
}

// Stand-in for the BuildCraft power and tools API (Minecraft 1.6.4), not part of the mod.
package buildcraft.core;

import buildcraft.api.tools.IToolWrench;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

/**
 * The wrench: it can wrench anywhere and counts its uses.
 */
public class ItemWrench extends Item implements IToolWrench
{

	public int uses;

	public ItemWrench(int id)
	{
		super(id);
		func_77625_d(1);
		func_77655_b("wrenchItem");
	}

	@Override
	public boolean canWrench(EntityPlayer player, int x, int y, int z)
	{
		return true;
	}

	@Override
	public void wrenchUsed(EntityPlayer player, int x, int y, int z)
	{
		uses++;
	}
}

package appeng.common;

import buildcraft.api.tools.IToolWrench;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

/**
 * Calls into the BuildCraft API; made only while it is there.
 */
public class BuildCraftProxy
{

	/**
	 * Tells the wrench it was used there.
	 */
	public void wrenchUsed(Item item, EntityPlayer player, int x, int y, int z)
	{
		// Items that are not BuildCraft wrenches are ignored, so any item can be passed.
		if (item instanceof IToolWrench)
			((IToolWrench) item).wrenchUsed(player, x, y, z);
	}
}

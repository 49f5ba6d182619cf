package appeng.api;

import net.minecraft.item.ItemStack;

/**
 * Stacks of the mod's blocks, set when the mod loads.
 */
public class Blocks
{

	/**
	 * Null until the mod's load step sets it to a stack of one controller.
	 */
	public static ItemStack blkController;
}

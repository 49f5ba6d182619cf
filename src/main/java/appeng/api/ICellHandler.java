package appeng.api;

import appeng.api.me.util.IMEInventoryHandler;

import net.minecraft.item.ItemStack;

/**
 * Another mod's storage cells: which stacks are cells and the inventory each holds.
 */
public interface ICellHandler
{

	/**
	 * Decides from the stack alone.
	 */
	boolean isCell(ItemStack is);

	IMEInventoryHandler getCellHandler(ItemStack is);
}

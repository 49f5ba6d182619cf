/*
 * Lookup of storage cell handlers other mods add, keyed by stacks they recognise.
 */
package appeng.api;

import appeng.api.me.util.IMEInventoryHandler;

import net.minecraft.item.ItemStack;

public interface ICellRegistry
{

	void addCellHandler(ICellHandler h);

	boolean isCellHandled(ItemStack is);

	IMEInventoryHandler getHandlerForCell(ItemStack is);
}

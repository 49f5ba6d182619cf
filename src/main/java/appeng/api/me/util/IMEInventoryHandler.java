/*
 * Adds to plain item storage what the network needs to place an inventory among others: a
 * priority, byte totals, a partition list with its fuzzy and list modes, an item flow, a name, the
 * grid it serves and a parent handler. The parent links form the tree of handlers, and removeGrid
 * and validate take a list of duplicate handlers gathered along it.
 */
package appeng.api.me.util;

import java.util.List;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.config.FuzzyMode;
import appeng.api.config.ItemFlow;
import appeng.api.config.ListMode;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * An inventory as the network uses it: priority, flow, partition list, and its place in the tree
 * of handlers.
 */
public interface IMEInventoryHandler extends IMEInventory
{

	int getPriority();

	void setPriority(int priority);

	long totalBytes();

	long freeBytes();

	long usedBytes();

	long unusedItemCount();

	boolean canHoldNewItem();

	void setUpdateTarget(TileEntity e);

	List<ItemStack> getPreformattedItems();

	boolean isPreformatted();

	boolean isFuzzyPreformatted();

	void setFuzzyPreformatted(boolean fuzzy);

	void setPreformattedItems(IItemList in, FuzzyMode mode, ListMode m);

	FuzzyMode getFuzzyModePreformatted();

	ListMode getListMode();

	void setName(String name);

	String getName();

	void setGrid(IGridInterface grid);

	IGridInterface getGrid();

	void setParent(IMEInventoryHandler parent);

	IMEInventoryHandler getParent();

	void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List<IMEInventoryHandler> duplicates);

	void validate(List<IMEInventoryHandler> duplicates);

	boolean canAccept(IAEItemStack input);

	ItemFlow getFlow();

	void setFlow(ItemFlow flow);
}

/*
 * A handler that stores nothing. Adds return the whole input, extractions return null, listings
 * return the given list untouched, and canAccept and canHoldNewItem are false. Its capacity
 * figures are fixed constants (one remaining type, 9999999 remaining items and total and free
 * bytes) rather than values derived from any contents. Every setter is a no-op, and the getters
 * return null or fixed defaults: READ_WRITE flow, Percent_99 fuzzy mode and WHITELIST list mode.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.config.FuzzyMode;
import appeng.api.config.ItemFlow;
import appeng.api.config.ListMode;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.util.ItemList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class MEInventoryNull implements IMEInventory, IMEInventoryHandler
{

	/**
	 * Nothing in this class adds to this list, so getTotalItemTypes reports 0 unless other code
	 * fills it.
	 */
	List<ItemStack> Stacks = new ArrayList<ItemStack>();

	@Override
	public long storedItemTypes()
	{

		return 0;
	}

	@Override
	public long storedItemCount()
	{
		return 0;
	}

	@Override
	public long remainingItemTypes()
	{
		return 1;
	}

	@Override
	public long remainingItemCount()
	{
		return 9999999;
	}

	@Override
	public boolean containsItemType(IAEItemStack stack)
	{
		return false;
	}

	@Override
	public long getTotalItemTypes()
	{
		return Stacks.size();
	}

	@Override
	public long countOfItemType(IAEItemStack stack)
	{
		return 0;
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		// Returning the full input tells the caller that nothing was accepted.
		return input;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		return null;
	}

	@Override
	public IItemList getAvailableItems(IItemList o)
	{
		return o;
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack stack)
	{
		return stack;
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack stack, long maxNeeded)
	{
		// No space is reported, which matches canAccept being false even though remainingItemCount
		// is large.
		return 0;
	}

	@Override
	public IItemList getAvailableItems()
	{
		// Each call builds a new empty list, because the one-argument form leaves its list
		// unchanged.
		return getAvailableItems( new ItemList() );
	}

	@Override
	public int getPriority()
	{
		return 0;
	}

	@Override
	public void setPriority(int newPriority)
	{

	}

	@Override
	public long totalBytes()
	{
		return 9999999;
	}

	@Override
	public long freeBytes()
	{
		return 9999999;
	}

	@Override
	public long usedBytes()
	{
		return 0;
	}

	@Override
	public long unusedItemCount()
	{
		return 0;
	}

	@Override
	public boolean canHoldNewItem()
	{
		return false;
	}

	@Override
	public void setUpdateTarget(TileEntity tile)
	{

	}

	@Override
	public List<ItemStack> getPreformattedItems()
	{
		// Null here agrees with isPreformatted returning false.
		return null;
	}

	@Override
	public boolean isPreformatted()
	{
		return false;
	}

	@Override
	public boolean isFuzzyPreformatted()
	{
		return false;
	}

	@Override
	public void setFuzzyPreformatted(boolean newFuzzy)
	{

	}

	@Override
	public void setName(String name)
	{

	}

	@Override
	public String getName()
	{
		return null;
	}

	@Override
	public void setGrid(IGridInterface grid)
	{

	}

	@Override
	public IGridInterface getGrid()
	{
		return null;
	}

	@Override
	public void setParent(IMEInventoryHandler newParent)
	{

	}

	@Override
	public IMEInventoryHandler getParent()
	{
		return null;
	}

	@Override
	public void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List<IMEInventoryHandler> duplicates)
	{

	}

	@Override
	public void validate(List<IMEInventoryHandler> duplicates)
	{

	}

	@Override
	public boolean canAccept(IAEItemStack input)
	{
		return false;
	}

	@Override
	public ItemFlow getFlow()
	{
		return ItemFlow.READ_WRITE;
	}

	@Override
	public void setFlow(ItemFlow newFlow)
	{

	}

	@Override
	public void setPreformattedItems(IItemList in, FuzzyMode fuzzyMod, ListMode listMode)
	{

	}

	@Override
	public FuzzyMode getFuzzyModePreformatted()
	{
		return FuzzyMode.Percent_99;
	}

	@Override
	public ListMode getListMode()
	{
		return ListMode.WHITELIST;
	}
	
}

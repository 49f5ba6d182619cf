/*
 * Wraps another inventory handler and adds its own flow direction, priority and preformatted item
 * filter on top of it, while capacity, byte and content queries go straight to the wrapped target.
 * The three insertion paths (addItems, calculateItemAddition, getAvailableSpaceByItem) first
 * refuse a READ flow and then run canAccept. canAccept checks the preformatted list before it
 * falls back to the target's own canAccept. Extraction and listing are blocked under a WRITE flow.
 * Priority and the fuzzy flag live in this wrapper, but parent links are read from and set on the
 * target.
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
import appeng.util.Platform;

import cpw.mods.fml.common.FMLLog;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class MEInventoryHandlerWrapper implements IMEInventory, IMEInventoryHandler
{

	/**
	 * READ blocks every insertion path and WRITE blocks extraction and both listings; READ_WRITE
	 * passes everything through.
	 */
	ItemFlow flow = ItemFlow.READ_WRITE;
	/**
	 * Null means no filter, which is exactly what isPreformatted tests; canAccept walks this list
	 * when it is set.
	 */
	List<ItemStack> preformatted;
	/**
	 * Consulted only when the fuzzy flag is true, as the match tolerance for filter entries.
	 */
	FuzzyMode fmode = FuzzyMode.Percent_99;
	/**
	 * Under WHITELIST a matching entry accepts and a non-empty list rejects anything unmatched;
	 * under any other mode a matching entry rejects.
	 */
	ListMode lmode = ListMode.WHITELIST;
	int priority;
	boolean fuzzy;
	IMEInventoryHandler parent;
	IMEInventoryHandler target;

	/**
	 * A new wrapper has no filter and priority 1, and lets items flow both ways.
	 */
	public MEInventoryHandlerWrapper(IMEInventoryHandler handler) {
		target = handler;
		preformatted = null;
		priority = 1;
	}

	@Override
	public long storedItemTypes()
	{
		return target.storedItemTypes();
	}

	@Override
	public long storedItemCount()
	{
		return target.storedItemCount();
	}

	@Override
	public long remainingItemTypes()
	{
		return target.remainingItemTypes();
	}

	@Override
	public long remainingItemCount()
	{
		return target.remainingItemCount();
	}

	@Override
	public boolean containsItemType(IAEItemStack stack)
	{
		return target.containsItemType( stack );
	}

	@Override
	public long getTotalItemTypes()
	{
		return target.getTotalItemTypes();
	}

	@Override
	public long countOfItemType(IAEItemStack stack)
	{
		return target.countOfItemType( stack );
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		// A read-only view hands back the whole input as not added, without asking the target.
		if ( flow == ItemFlow.READ )
			return input;

		if ( canAccept( input ) )
			return target.addItems( input );

		return input;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		// A write-only view reports that nothing was extracted.
		if ( flow == ItemFlow.WRITE )
			return null;

		return target.extractItems( request );
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		if ( flow == ItemFlow.WRITE )
			return out;

		// A network target refreshes its own list through the no-argument call, and the entries
		// are copied into out one by one instead of passing out down to it.
		if ( target instanceof MEInventoryNetwork )
		{
			out.setCurrentPriority( getPriority() );

			for (IAEItemStack iae : target.getAvailableItems())
				out.add( iae );

			return out;
		}

		out.setCurrentPriority( getPriority() );
		return target.getAvailableItems( out );
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack stack)
	{
		// Same gate as addItems: a read-only view or a filtered-out item returns the whole stack
		// as not placeable.
		if ( flow == ItemFlow.READ || !canAccept( stack ) )
			return stack;

		return target.calculateItemAddition( stack );
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack stack, long maxNeeded)
	{
		if ( flow == ItemFlow.READ || !canAccept( stack ) )
			return 0;

		return target.getAvailableSpaceByItem( stack, maxNeeded );
	}

	@Override
	public IItemList getAvailableItems()
	{
		// A write-only view lists as a fresh empty list rather than null.
		if ( flow == ItemFlow.WRITE )
			return new ItemList();

		return target.getAvailableItems();
	}

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public void setPriority(int newPriority)
	{
		priority = newPriority;
	}

	@Override
	public long totalBytes()
	{
		return target.totalBytes();
	}

	@Override
	public long freeBytes()
	{
		return target.freeBytes();
	}

	@Override
	public long usedBytes()
	{
		return target.usedBytes();
	}

	@Override
	public long unusedItemCount()
	{
		return target.unusedItemCount();
	}

	@Override
	public boolean canHoldNewItem()
	{
		return target.canHoldNewItem();
	}

	@Override
	public void setUpdateTarget(TileEntity tile)
	{

	}

	@Override
	public List<ItemStack> getPreformattedItems()
	{
		return preformatted;
	}

	@Override
	public boolean isPreformatted()
	{
		return preformatted != null;
	}

	@Override
	public boolean isFuzzyPreformatted()
	{
		return fuzzy;
	}

	@Override
	public void setFuzzyPreformatted(boolean newFuzzy)
	{
		fuzzy = newFuzzy;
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
		// The grid is neither stored nor forwarded; the call only writes a severe log entry.
		FMLLog.severe( "EH?" );
	}

	@Override
	public IGridInterface getGrid()
	{
		return target.getGrid();
	}

	public IMEInventoryHandler getTarget()
	{
		return target;
	}

	@Override
	public void setParent(IMEInventoryHandler newParent)
	{
		target.setParent( newParent );
	}

	@Override
	public IMEInventoryHandler getParent()
	{
		return target.getParent();
	}

	@Override
	public void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List<IMEInventoryHandler> duplicates)
	{
		target.removeGrid( grid, ignore, duplicates );
	}

	@Override
	public void validate(List<IMEInventoryHandler> duplicates)
	{
		target.validate( duplicates );
	}

	@Override
	public boolean canAccept(IAEItemStack input)
	{
		// The first non-null entry that matches the input decides the result: true under WHITELIST
		// and false otherwise, without asking the target. Matching uses fmode when fuzzy is set
		// and is precise otherwise. If no entry matches, a non-empty whitelist rejects, and
		// anything else defers to the target. For example, whitelist [A, B] with input C gives
		// false, while blacklist [A] with input C asks target.canAccept.
		List<ItemStack> l = getPreformattedItems();
		if ( isPreformatted() )
		{
			boolean haslist = l.size() > 0 && lmode == ListMode.WHITELIST;

			for (int x = 0; x < l.size(); x++)
			{
				ItemStack is = l.get( x );
				if ( is != null )
				{
					if ( isFuzzyPreformatted() )
					{
						if ( Platform.isSameItemFuzzy( is, Platform.getSharedItemStack( input ), getFuzzyModePreformatted() ) )
						{
							if ( lmode == ListMode.WHITELIST )
								return true;
							return false;
						}
					}
					else
					{
						if ( Platform.isSameItemPrecise( is, Platform.getSharedItemStack( input ) ) )
						{
							if ( lmode == ListMode.WHITELIST )
								return true;
							return false;
						}
					}
				}
			}

			if ( haslist )
				return false;
		}
		return target.canAccept( input );
	}

	@Override
	public ItemFlow getFlow()
	{
		return flow;
	}

	@Override
	public void setFlow(ItemFlow newFlow)
	{
		flow = newFlow;
	}

	@Override
	public void setPreformattedItems(IItemList in, FuzzyMode fuzzyMode, ListMode listMode)
	{
		if ( in != null )
		{
			// The list returned by in.getItems() becomes the filter; a null argument clears the
			// filter.
			preformatted = in.getItems();
		}
		else
			preformatted = null;

		// Both modes are stored even when the filter is cleared.
		fmode = fuzzyMode;
		lmode = listMode;
	}

	@Override
	public FuzzyMode getFuzzyModePreformatted()
	{
		return fmode;
	}

	@Override
	public ListMode getListMode()
	{
		return lmode;
	}

}

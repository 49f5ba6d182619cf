/*
 * Wraps a single storage inventory as a grid handler, adding a flow setting, a priority, an
 * optional item filter and change notifications. Inserts and extracts pass flow and filter checks
 * before reaching the wrapped inventory. When items actually move, updateSrc tells each registered
 * tile entity how many were added or removed and marks it changed. Item counts are forwarded to
 * the inventory, while byte figures read as zero. The constructor refuses to wrap an
 * MEInventoryArray.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.TileRef;
import appeng.api.config.FuzzyMode;
import appeng.api.config.ItemFlow;
import appeng.api.config.ListMode;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.interfaces.ICellFeedBack;
import appeng.interfaces.IMEInterfaceHandlerExtended;
import appeng.interfaces.INetworkNotifiable;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class MEInventoryHandler implements IMEInterfaceHandlerExtended
{

	/**
	 * Sent to each registered tile implementing ICellFeedBack on every change; set through
	 * setCellIndex.
	 */
	int myCellIndex;

	int priority;

	/**
	 * Null means no filter. getPreformattedItems casts this to ItemList, so a filter set here must
	 * be of that class.
	 */
	IItemList filter;
	ItemFlow flow = ItemFlow.READ_WRITE;
	ListMode lmode = ListMode.WHITELIST;
	FuzzyMode fmode = FuzzyMode.Percent_99;

	IMEInventoryHandler parent;

	@Override
	public IMEInventoryHandler getParent()
	{
		return parent;
	}

	@Override
	public void setParent(IMEInventoryHandler newParent)
	{
		parent = newParent;
	}

	public MEInventoryHandler(IMEInventory inventory)
	{
		inv = inventory;
		if ( inventory instanceof MEInventoryArray )
			throw new RuntimeException( "Invalid usage of InvHandler" );
	}

	@Override
	public long storedItemTypes()
	{
		return inv.storedItemTypes();
	}

	@Override
	public long storedItemCount()
	{
		return inv.storedItemCount();
	}

	@Override
	public long remainingItemCount()
	{
		return inv.remainingItemCount();
	}

	@Override
	public long remainingItemTypes()
	{
		return inv.remainingItemTypes();
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		return inv.containsItemType( i );
	}

	@Override
	public long getTotalItemTypes()
	{
		return inv.getTotalItemTypes();
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		return inv.countOfItemType( i );
	}

	/**
	 * Marks each registered tile through func_70296_d. A tile that can no longer be resolved ends
	 * the pass silently.
	 */
	void updateTE()
	{
		try
		{
			if ( src != null )
			{
				for (TileRef<TileEntity> srci : src)
				{
					srci.getTile().func_70296_d();
				}
			}

		}
		catch (AppEngTileMissingException e)
		{
		}
	}

	/**
	 * Filter entries are compared with s in order, and null entries are skipped. The first match
	 * returns true in WHITELIST mode and false otherwise. With no match, a non-empty whitelist
	 * rejects s, while any other mode or an empty filter accepts it. For example, a blacklist
	 * holding A rejects A and accepts B.
	 */
	@Override
	public boolean canAccept(IAEItemStack s)
	{
		if ( isPreformatted() )
		{
			List<ItemStack> items = getPreformattedItems();
			boolean hasList = items.size() > 0 && getListMode() == ListMode.WHITELIST;
			for (int x = 0; x < items.size(); x++)
			{
				ItemStack is = items.get( x );
				if ( is != null )
				{
					if ( isFuzzyPreformatted() )
					{
						if ( Platform.isSameItemFuzzy( is, Platform.getSharedItemStack( s ), getFuzzyModePreformatted() ) )
						{
							if ( getListMode() == ListMode.WHITELIST )
								return true;
							else
								return false;
						}
					}
					else if ( Platform.isSameItemPrecise( is, Platform.getSharedItemStack( s ) ) )
					{
						if ( getListMode() == ListMode.WHITELIST )
							return true;
						else
							return false;
					}
				}
			}

			return !hasList;
		}

		return true;
	}

	/**
	 * Resolved through TileRef.getTile; a missing tile's exception is caught per tile in
	 * updateSrc.
	 */
	List<TileRef<TileEntity>> src;

	IMEInventory inv;

	/**
	 * A positive delta is reported as an add; anything else is reported as an extract with the
	 * sign removed. Each report uses a copy of input sized to the amount moved: a delta of -20
	 * sends a 20-item copy to notifyExtractItems. Each tile's failure is caught separately, so the
	 * remaining tiles are still notified.
	 */
	private void updateSrc(long delta, IAEItemStack input)
	{
		if ( src != null )
		{
			for (TileRef<TileEntity> srci : src)
			{
				try
				{
					TileEntity te = srci.getTile();
					if ( te instanceof INetworkNotifiable )
					{
						IAEItemStack vo = input.copy();
						if ( delta > 0 )
						{
							vo.setStackSize( delta );
							((INetworkNotifiable) te).notifyAddItems( vo );
						}
						else
						{
							vo.setStackSize( -delta );
							((INetworkNotifiable) te).notifyExtractItems( vo );
						}
					}
					if ( te instanceof ICellFeedBack )
					{
						((ICellFeedBack) te).updateCellIndex( myCellIndex );
					}
					te.func_70296_d();
				}
				catch (AppEngTileMissingException e)
				{
				}
			}
		}
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		if ( input == null )
			return null;

		if ( input.getStackSize() == 0 )
			return null;

		if ( flow == ItemFlow.READ )
			return input;

		// important!
		if ( !canAccept( input ) )
			return input;

		// Out is the leftover; null means everything was stored.
		IAEItemStack Out = inv.addItems( input );
		if ( Out == null )
		{
			updateSrc( input.getStackSize(), input );
			return null;
		}

		// Only a partial insert notifies: 64 offered with 14 returned reports 50 added. An
		// unchanged count reports nothing.
		if ( Out.getStackSize() != input.getStackSize() )
		{
			updateSrc( input.getStackSize() - Out.getStackSize(), input );
		}

		return Out;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		if ( request == null )
			return null;

		if ( request.getStackSize() == 0 )
			return null;

		if ( flow == ItemFlow.WRITE )
			return null;

		IAEItemStack Out = inv.extractItems( request );

		if ( Out != null )
		{
			// Listeners hear the amount actually returned, which can be less than requested.
			updateSrc( -Out.getStackSize(), request );
			updateTE();
		}

		return Out;
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		if ( flow == ItemFlow.WRITE )
			return out;

		return inv.getAvailableItems( out );
	}

	/**
	 * Uses the same checks as addItems, with the flow check first. Nothing is notified because
	 * only the inventory's simulation runs.
	 */
	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		if ( flow == ItemFlow.READ )
			return input;

		if ( input == null )
			return null;

		if ( input.getStackSize() == 0 )
			return null;

		// important!
		if ( !canAccept( input ) )
			return input;

		return inv.calculateItemAddition( input );
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		if ( flow == ItemFlow.READ )
			return 0;

		// A rejected item reports 0, so an enclosing array counts only space this handler would
		// really use.
		if ( canAccept( i ) )
			return inv.getAvailableSpaceByItem( i, maxNeeded );
		return 0;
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

	/**
	 * Byte figures are not forwarded and read as 0, so an enclosing array's byte totals gain
	 * nothing from this handler.
	 */
	@Override
	public long totalBytes()
	{
		return 0;
	}

	@Override
	public long freeBytes()
	{
		return 0;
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
		if ( flow == ItemFlow.READ )
			return false;

		return remainingItemTypes() > 0;
	}

	/**
	 * Each call appends another reference, so a tile registered twice is notified twice per
	 * change.
	 */
	@Override
	public void setUpdateTarget(TileEntity e)
	{
		if ( src == null )
			src = new ArrayList();

		src.add( new TileRef( e ) );
	}

	@Override
	public List<ItemStack> getPreformattedItems()
	{
		return ((ItemList) filter).getSharedItems();
	}

	@Override
	public void setPreformattedItems(IItemList in, FuzzyMode fzmode, ListMode m)
	{
		lmode = m;
		fmode = fzmode;
		filter = in;
	}

	@Override
	public boolean isPreformatted()
	{
		return filter != null;
	}

	@Override
	public void setName(String name)
	{
	};

	@Override
	public String getName()
	{
		return "unnamed";
	};

	@Override
	public void setGrid(IGridInterface grid)
	{
		this.grid = grid;
	}

	IGridInterface grid;

	@Override
	public IGridInterface getGrid()
	{
		return grid;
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
	public void setCellIndex(int cellIndex)
	{
		myCellIndex = cellIndex;
	}

	boolean fuzzyFilter;

	@Override
	public boolean isFuzzyPreformatted()
	{
		return fuzzyFilter;
	}

	@Override
	public void setFuzzyPreformatted(boolean fuzzy)
	{
		fuzzyFilter = fuzzy;
	}

	@Override
	public IItemList getAvailableItems() {
		return getAvailableItems( new ItemList() );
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
	public FuzzyMode getFuzzyModePreformatted() {
		return fmode;
	}

	@Override
	public ListMode getListMode() {
		return lmode;
	}

}

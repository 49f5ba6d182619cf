/*
 * Combines a list of storage handlers into one handler that the grid can treat as a single
 * inventory. The constructor makes each cell a child of this array and sorts the cells by
 * descending priority, so loops visit higher-priority cells first. Statistics are summed across
 * cells, inserts walk the list forward and extracts walk it backward. A flow setting gates reads
 * and writes. An optional stack filter, checked by canFilterAccept, narrows what canAccept admits
 * before any cell is asked. validate and removeGrid walk the parent chain and nested cells to
 * collect handlers on this array's grid.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.config.FuzzyMode;
import appeng.api.config.ItemFlow;
import appeng.api.config.ListMode;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.util.ItemList;
import appeng.util.Platform;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class MEInventoryArray implements IMEInventoryHandler
{

	/**
	 * Set by an enclosing array; validate follows these links upward to reach the topmost handler.
	 */
	IMEInventoryHandler parent;
	/**
	 * Read by an enclosing array's COMPARATOR when it sorts its cells, and by its
	 * getAvailableItems.
	 */
	int priority = 1;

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

	/**
	 * Tile entities registered through setUpdateTarget; the list is created on the first
	 * registration.
	 */
	List<TileEntity> src;

	@Override
	public void setUpdateTarget(TileEntity e)
	{
		if ( src == null )
			src = new ArrayList();

		src.add( e );
	}

	/**
	 * Child handlers, sorted by COMPARATOR at construction. The list passed in is stored and
	 * sorted in place, not copied.
	 */
	List<IMEInventoryHandler> Cells;

	/**
	 * Rejects the whole list if any entry is null; cells checked before that entry are already
	 * parented to this array.
	 */
	protected MEInventoryArray(List<IMEInventoryHandler> cells) throws AppEngException
	{
		Cells = cells;

		for (IMEInventoryHandler c : Cells)
		{
			if ( c == null || !( c instanceof IMEInventoryHandler ) )
				throw new AppEngException( "Tainted List, expected clean list of IMEInventories for CellArray, got something else." );

			c.setParent( this );
		}

		Collections.sort( Cells, COMPARATOR );
	}

	/**
	 * Returns null instead of throwing when the list holds a null entry, so callers must check the
	 * result.
	 */
	static public IMEInventoryHandler getMEInventoryArray(List<IMEInventoryHandler> cells)
	{
		try
		{
			return new MEInventoryArray( cells );
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	/**
	 * This and the capacity and count queries below are each the plain sum of the same query on
	 * every cell; an empty cell list gives 0.
	 */
	@Override
	public long totalBytes()
	{
		long totalBytes = 0;

		for (IMEInventoryHandler c : Cells)
			totalBytes += c.totalBytes();

		return totalBytes;
	};

	@Override
	public long freeBytes()
	{
		long freeBytes = 0;

		for (IMEInventoryHandler c : Cells)
			freeBytes += c.freeBytes();

		return freeBytes;
	}

	@Override
	public long usedBytes()
	{
		long usedBytes = 0;

		for (IMEInventoryHandler c : Cells)
			usedBytes += c.usedBytes();

		return usedBytes;
	}

	@Override
	public long storedItemTypes()
	{
		long storedItemTypes = 0;

		for (IMEInventoryHandler c : Cells)
			storedItemTypes += c.storedItemTypes();

		return storedItemTypes;
	}

	@Override
	public long storedItemCount()
	{
		long storedItemCount = 0;

		for (IMEInventoryHandler c : Cells)
			storedItemCount += c.storedItemCount();

		return storedItemCount;
	}

	@Override
	public long remainingItemTypes()
	{
		long remainingItemTypes = 0;

		for (IMEInventoryHandler c : Cells)
			remainingItemTypes += c.remainingItemTypes();

		return remainingItemTypes;
	}

	@Override
	public long remainingItemCount()
	{
		long remainingItemCount = 0;

		for (IMEInventoryHandler c : Cells)
		{
			remainingItemCount += c.remainingItemCount();
		}

		return remainingItemCount;
	}

	@Override
	public long unusedItemCount()
	{
		long unusedItemCount = 0;

		for (IMEInventoryHandler c : Cells)
		{
			unusedItemCount += c.unusedItemCount();
		}

		return unusedItemCount;
	}

	@Override
	public long getTotalItemTypes()
	{
		long getTotalItemTypes = 0;

		for (IMEInventoryHandler c : Cells)
		{
			getTotalItemTypes += c.getTotalItemTypes();
		}

		return getTotalItemTypes;
	}

	/**
	 * True as soon as one cell reports room for a new item type, unless the flow is READ.
	 */
	@Override
	public boolean canHoldNewItem()
	{
		if ( flow == ItemFlow.READ )
			return false;

		for (IMEInventoryHandler c : Cells)
		{
			if ( c.canHoldNewItem() )
				return true;
		}

		return false;
	}

	/**
	 * Ignores both the flow setting and the filter, unlike the count and item queries.
	 */
	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		for (IMEInventoryHandler c : Cells)
		{
			if ( c.containsItemType( i ) )
				return true;
		}

		return false;
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		if ( flow == ItemFlow.WRITE )
			return 0;

		long total = 0;

		for (IMEInventoryHandler c : Cells)
		{
			total += c.countOfItemType( i );
		}

		return total;
	}

	/**
	 * Sets the list's current priority to each cell's priority just before that cell adds its
	 * items. The list a cell returns is passed on to the next cell.
	 */
	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		if ( flow == ItemFlow.WRITE )
			return out;

		for (IMEInventoryHandler c : Cells)
		{
			out.setCurrentPriority( c.getPriority() );
			out = c.getAvailableItems( out );
		}

		return out;
	}

	/**
	 * Simulates an insert by handing each cell the leftover of the previous one; null means
	 * everything would fit. Example: 100 offered, the first cell leaves 40 and the second returns
	 * null, so null is returned.
	 */
	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		if ( flow == ItemFlow.READ )
			return input;

		// important!
		if ( !canAccept( input ) )
			return input;

		for (IMEInventoryHandler inv : Cells)
		{
			input = inv.calculateItemAddition( input );
			if ( input == null )
				return input;
		}

		return input;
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

		// Snapshot taken before any cell changes input, so the original count is still known when
		// insertion ends.
		IAEItemStack begin = input.copy();

		// First pass: only cells already holding this item type, so new items join the stacks they
		// match.
		for (IMEInventoryHandler inv : Cells)
		{
			if ( inv.containsItemType( input ) )
			{
				input = inv.addItems( input );
				if ( input == null ) {
					updateSrc( begin.getStackSize(), begin );
					return input;
				}
			}
		}

		// Second pass: filtered cells that accept the item, so they fill before general storage.
		for (IMEInventoryHandler inv : Cells)
		{
			if ( inv.isPreformatted() && inv.canAccept( input ) )
			{
				input = inv.addItems( input );
				if ( input == null ) {
					updateSrc( begin.getStackSize(), begin );
					return input;
				}
			}
		}

		// Last pass: every cell in priority order takes what is left, including cells already
		// asked in earlier passes.
		for (IMEInventoryHandler inv : Cells)
		{
			input = inv.addItems( input );
			if ( input == null ) {
				updateSrc( begin.getStackSize(), begin );
				return input;
			}
		}

		// Partial insert: the delta is the amount stored, e.g. 64 offered with 10 left over gives
		// 54.
		updateSrc( begin.getStackSize() - input.getStackSize(), begin );
		return input;
	}

	private void updateSrc(long delta, IAEItemStack input)
	{

	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		if ( flow == ItemFlow.WRITE )
			return null;

		// Gathered starts at zero and grows with each cell's return, while Req holds the amount
		// still wanted. The request is capped at the item's func_77639_j value: a request of 100
		// with a cap of 64 asks for 64.
		IAEItemStack Gathered = request.copy();
		IAEItemStack Req = request.copy();

		int request_stackSize = (int) request.getStackSize();

		if ( request_stackSize > request.getItem().func_77639_j() )
			request_stackSize = request.getItem().func_77639_j();

		Req.setStackSize( request_stackSize );
		Gathered.setStackSize( 0 );

		// Cells are visited in reverse sorted order, so lower-priority storage is drained before
		// higher-priority storage.
		for (IMEInventoryHandler inv : Lists.reverse( Cells ))
		{
			IAEItemStack retrieved = inv.extractItems( Req );

			if ( retrieved != null )
			{
				Gathered.incStackSize( retrieved.getStackSize() );
				Req.decStackSize( retrieved.getStackSize() );
			}

			// Stops once the capped amount is met. For example, with a cap of 64, the first cell
			// gives 40 and Req drops to 24; the second gives 24 and Gathered reaches 64.
			if ( request_stackSize == Gathered.getStackSize() )
			{
				updateSrc( -request_stackSize, Req );
				return Gathered;
			}
		}

		// Nothing found in any cell returns null rather than an empty stack.
		if ( Gathered.getStackSize() == 0 )
			return null;

		updateSrc( -Gathered.getStackSize(), Req );
		return Gathered;
	}

	/**
	 * A maxNeeded of -1 means no limit. Otherwise the running sum is clamped once it passes
	 * maxNeeded: with 100 needed and cells offering 60 and 70, the result is 100 after the second
	 * cell.
	 */
	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		if ( flow == ItemFlow.READ )
			return 0;

		long totalSpace = 0;

		for (IMEInventory inv : Cells)
		{
			totalSpace += inv.getAvailableSpaceByItem( i, maxNeeded );
			if ( maxNeeded != -1 )
				if ( totalSpace > maxNeeded )
					return maxNeeded;
		}
		return totalSpace;
	}

	/**
	 * Returns a fresh empty list whatever the filter holds; the array's filter is read only
	 * through canFilterAccept.
	 */
	@Override
	public List<ItemStack> getPreformattedItems()
	{
		return new ArrayList();
	}

	@Override
	public boolean isPreformatted()
	{
		return filter != null;
	}

	FuzzyMode fmode = FuzzyMode.Percent_99;
	ListMode lmode = ListMode.WHITELIST;

	/**
	 * Copies the entries of in into a new list, so later additions to in do not change the filter.
	 * A null argument clears the filter and makes isPreformatted false.
	 */
	@Override
	public void setPreformattedItems(IItemList in, FuzzyMode mode, ListMode m)
	{
		fmode = mode;
		lmode = m;
		if ( in != null )
		{
			filter = new ArrayList();
			for (IAEItemStack a : in)
				filter.add( a );
		}
		else
			filter = null;
	}

	@Override
	public void setName(String name)
	{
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
	public String getName()
	{
		return "";
	}

	@Override
	public void setGrid(IGridInterface grid)
	{
		this.grid = grid;
	}

	@Override
	public IGridInterface getGrid()
	{
		return grid;
	}

	/**
	 * Searches the cells below this array, skipping ignore and any wrapper whose target is ignore.
	 * A handler on the given grid goes into duplicates without being searched further; a handler
	 * on another grid is searched recursively.
	 */
	@Override
	public void removeGrid(IGridInterface grid, IMEInventoryHandler ignore, List<IMEInventoryHandler> duplicates)
	{
		Iterator<IMEInventoryHandler> i = Cells.iterator();
		while (i.hasNext())
		{
			IMEInventoryHandler h = i.next();
			if ( h != ignore && !(( h instanceof MEInventoryHandlerWrapper && ((MEInventoryHandlerWrapper) h).getTarget() == ignore )) )
			{
				if ( h.getGrid() == grid )
					duplicates.add( h );
				else
					h.removeGrid( grid, ignore, duplicates );
			}
		}
	}

	/**
	 * An array already listed is skipped. Otherwise it climbs to the root of its parent chain, has
	 * the root collect the other handlers on this array's grid, then repeats the check for each of
	 * its own cells.
	 */
	@Override
	public void validate(List<IMEInventoryHandler> duplicates)
	{
		if ( duplicates.indexOf( this ) != -1 )
			return;

		if ( getGrid() != null )
		{
			IMEInventoryHandler top = this;
			while (top.getParent() != null)
				top = top.getParent();

			top.removeGrid( getGrid(), this, duplicates );
		}

		for (IMEInventoryHandler c : Cells)
			c.validate( duplicates );
	}

	/**
	 * Orders by descending priority. Comparing priority 5 with 1 gives 1 - 5 = -4, so the 5 sorts
	 * first.
	 */
	protected static Comparator<IMEInventoryHandler> COMPARATOR = new Comparator<IMEInventoryHandler>() {

		@Override
		public int compare(IMEInventoryHandler o1, IMEInventoryHandler o2)
		{
			return o2.getPriority() - o1.getPriority();
		}

	};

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

	List<IAEItemStack> filter;

	IGridInterface grid;
	boolean fuzzyFilter;

	/**
	 * Entries with a positive stack size allow a match; entries of size zero or less deny it. The
	 * first entry matching s decides. With no match, s passes only when no entry allows, so a
	 * filter of only deny entries lets everything else through.
	 */
	public boolean canFilterAccept(IAEItemStack s)
	{
		if ( isPreformatted() )
		{
			boolean hasWhiteList = false;
			for (int x = 0; x < filter.size(); x++)
			{
				IAEItemStack is = filter.get( x );
				if ( is.getStackSize() > 0 )
					hasWhiteList = true;

				if ( isFuzzyPreformatted() )
				{
					if ( Platform.isSameItemFuzzy( is, s, getFuzzyModePreformatted() ) )
					{
						if ( is.getStackSize() > 0 )
							return true;
						return false;
					}
				}
				else if ( Platform.isSameItemPrecise( is, s ) )
				{
					if ( is.getStackSize() > 0 )
						return true;
					return false;
				}
			}

			return !hasWhiteList;
		}

		return true;
	}

	/**
	 * The array's own filter must pass, then at least one cell must accept; an empty cell list
	 * accepts nothing.
	 */
	@Override
	public boolean canAccept(IAEItemStack input)
	{
		if ( !canFilterAccept( input ) )
			return false;

		for (IMEInventoryHandler h : Cells) {
			if ( h.canAccept( input ) )
				return true;
		}

		return false;
	}

	@Override
	public IItemList getAvailableItems() {
		return getAvailableItems( new ItemList() );
	}

	/**
	 * READ blocks inserts and the space and new-type queries. WRITE blocks extracts, counts and
	 * listings. READ_WRITE allows both.
	 */
	ItemFlow flow = ItemFlow.READ_WRITE;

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

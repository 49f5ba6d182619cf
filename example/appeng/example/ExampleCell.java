/*
 * Keeps the cell's contents in one merged ItemList and derives every count from it. The stored
 * count is summed over entries, free room is capacity minus that sum, and the kind limit is a
 * fixed 63. Adds store as much as fits and hand back the rest, and extracts shrink the matching
 * entry before calling clean on the list.
 */
package appeng.example;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.ItemList;

/**
 * Another mod's storage cell, as the example and the tests hand it in through the cell registry:
 * it holds up to a number of items of any kinds.
 */
public class ExampleCell implements IMEInventory
{

	final ItemList items = new ItemList();
	/**
	 * Counted in items, not bytes or kinds.
	 */
	final long capacity;

	public ExampleCell(long capacity)
	{
		this.capacity = capacity;
	}

	/**
	 * Builds a copy of is with size n, used both for the part stored and for the leftover handed
	 * back.
	 */
	private IAEItemStack sized(IAEItemStack is, long n)
	{
		IAEItemStack c = is.copy();
		c.setStackSize(n);
		return c;
	}

	@Override
	public long storedItemTypes()
	{
		return items.size();
	}

	@Override
	public long storedItemCount()
	{
		long n = 0;
		for (IAEItemStack s : items)
			n += s.getStackSize();
		return n;
	}

	@Override
	public long remainingItemTypes()
	{
		// Counts only kinds against the fixed 63; capacity plays no part here.
		return 63 - items.size();
	}

	@Override
	public long remainingItemCount()
	{
		return capacity - storedItemCount();
	}

	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		return items.findItem(i) != null;
	}

	@Override
	public long getTotalItemTypes()
	{
		return 63;
	}

	@Override
	public long countOfItemType(IAEItemStack i)
	{
		IAEItemStack s = items.findItem(i);
		return s == null ? 0 : s.getStackSize();
	}

	@Override
	public IAEItemStack addItems(IAEItemStack in)
	{
		// Example with capacity 4096 and 4000 stored: adding 200 gives n = 96, so 96 are stored
		// and a stack of 104 comes back.
		long n = Math.min(remainingItemCount(), in.getStackSize());
		items.addStorage(sized(in, n));
		return n == in.getStackSize() ? null : sized(in, in.getStackSize() - n);
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack req)
	{
		IAEItemStack s = items.findItem(req);
		if (s == null || s.getStackSize() == 0)
			return null;
		// Takes the smaller of what is held and what was asked, e.g. 30 held and 50 asked returns
		// 30.
		long n = Math.min(s.getStackSize(), req.getStackSize());
		s.decStackSize(n);
		items.clean();
		return sized(req, n);
	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		for (IAEItemStack s : items)
			out.addStorage(s);
		return out;
	}

	@Override
	public IItemList getAvailableItems()
	{
		return getAvailableItems(new ItemList());
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack in)
	{
		long room = remainingItemCount();
		// Same arithmetic as addItems without storing: 96 free and 200 offered returns 104, while
		// 200 free returns null.
		return room >= in.getStackSize() ? null : sized(in, in.getStackSize() - room);
	}

	@Override
	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		// maxNeeded is not used; the whole free room is reported for any item.
		return remainingItemCount();
	}
}

package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.me.util.IMEInventory;
import appeng.util.ItemList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Another mod's storage cell: item kinds up to a capacity in items.
 */
public class TestCell implements IMEInventory
{

	final Map<IAEItemStack, IAEItemStack> items = new LinkedHashMap<IAEItemStack, IAEItemStack>();
	final long capacity;
	long count;

	public TestCell(long capacity)
	{
		this.capacity = capacity;
	}

	private IAEItemStack put(IAEItemStack in, boolean store)
	{
		long fit = Math.min(in.getStackSize(), remainingItemCount());
		if (store && fit > 0)
		{
			IAEItemStack st = items.get(in);
			if (st == null)
			{
				items.put(st = in.copy(), st);
				st.setStackSize(0);
			}
			st.incStackSize(fit);
			count += fit;
		}
		if (fit == in.getStackSize())
			return null;
		IAEItemStack rest = in.copy();
		rest.setStackSize(in.getStackSize() - fit);
		return rest;
	}

	public IAEItemStack addItems(IAEItemStack in)
	{
		return put(in, true);
	}

	public IAEItemStack calculateItemAddition(IAEItemStack in)
	{
		return put(in, false);
	}

	public IAEItemStack extractItems(IAEItemStack req)
	{
		IAEItemStack st = items.get(req);
		if (st == null)
			return null;
		long n = Math.min(st.getStackSize(), req.getStackSize());
		st.decStackSize(n);
		count -= n;
		if (st.getStackSize() == 0)
			items.remove(st);
		IAEItemStack out = req.copy();
		out.setStackSize(n);
		return out;
	}

	public long storedItemTypes()
	{
		return items.size();
	}

	public long storedItemCount()
	{
		return count;
	}

	public long remainingItemTypes()
	{
		return remainingItemCount() > 0 ? 1 : 0;
	}

	public long remainingItemCount()
	{
		return capacity - storedItemCount();
	}

	public boolean containsItemType(IAEItemStack i)
	{
		return items.containsKey(i);
	}

	public long getTotalItemTypes()
	{
		return storedItemTypes() + remainingItemTypes();
	}

	public long countOfItemType(IAEItemStack i)
	{
		IAEItemStack st = items.get(i);
		return st == null ? 0 : st.getStackSize();
	}

	public IItemList getAvailableItems(IItemList out)
	{
		for (IAEItemStack st : items.values())
			out.addStorage(st);
		return out;
	}

	public IItemList getAvailableItems()
	{
		return getAvailableItems(new ItemList());
	}

	public long getAvailableSpaceByItem(IAEItemStack i, long maxNeeded)
	{
		return remainingItemCount();
	}
}

package appeng.util;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/**
 * One entry per item kind: sizes of the same kind add up, an entry is craftable once any source
 * says so, and keeps the highest priority it was added under.
 */
public class ItemList implements IItemList
{

	/**
	 * Keyed by the entry itself, so lookups go by IAEItemStack equality; the map keeps first-added
	 * order.
	 */
	private final Map<IAEItemStack, IAEItemStack> records = new LinkedHashMap<IAEItemStack, IAEItemStack>();
	private int currentPriority;

	private IAEItemStack getOrCreate(IAEItemStack option)
	{
		IAEItemStack st = records.get(option);
		if (st == null)
		{
			// A new entry starts empty and not craftable; the add methods then put in the caller's
			// size and flag.
			st = option.copy();
			st.setStackSize(0);
			st.setCraftable(false);
			st.setPriority(currentPriority);
			records.put(st, st);
		}
		else if (currentPriority > st.getPriority())
			st.setPriority(currentPriority);
		return st;
	}

	@Override
	public void add(IAEItemStack option)
	{
		if (option == null)
			return;
		IAEItemStack st = getOrCreate(option);
		st.incStackSize(option.getStackSize());
		if (option.isCraftable())
			st.setCraftable(true);
	}

	@Override
	public void addStorage(IAEItemStack option)
	{
		if (option == null)
			return;
		getOrCreate(option).incStackSize(option.getStackSize());
	}

	@Override
	public void addCrafting(IAEItemStack option)
	{
		if (option == null)
			return;
		getOrCreate(option).setCraftable(true);
	}

	@Override
	public void setCurrentPriority(int priority)
	{
		currentPriority = priority;
	}

	/**
	 * Before a fresh count: every entry back to zero and not craftable.
	 */
	public void resetStatus()
	{
		for (IAEItemStack st : records.values())
		{
			st.setStackSize(0);
			st.setCraftable(false);
		}
		// Entry priorities are left as they were, so across counts they can only stay or rise.
		currentPriority = 0;
	}

	/**
	 * Drops the entries the last count left empty and not craftable.
	 */
	public void clean()
	{
		Iterator<IAEItemStack> i = records.values().iterator();
		while (i.hasNext())
		{
			IAEItemStack st = i.next();
			// An entry stays while it has items or can be crafted.
			if (st.getStackSize() <= 0 && !st.isCraftable())
				i.remove();
		}
	}

	public IAEItemStack findItem(IAEItemStack i)
	{
		return records.get(i);
	}

	public int size()
	{
		return records.size();
	}

	/**
	 * The entries as plain stacks.
	 */
	public List<ItemStack> getSharedItems()
	{
		List<ItemStack> out = new ArrayList<ItemStack>();
		for (IAEItemStack st : records.values())
			out.add(st.getItemStack());
		return out;
	}

	@Override
	public List<ItemStack> getItems()
	{
		return getSharedItems();
	}

	@Override
	public Iterator<IAEItemStack> iterator()
	{
		return records.values().iterator();
	}
}

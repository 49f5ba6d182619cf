/*
 * Holds one item kind as a private copy of the given stack with its size set to one, plus a
 * separate long count, a craftable flag and a priority that ItemList sets while merging. Equality
 * and hashing look only at that template, so entries with the same item, damage and NBT are equal
 * whatever their counts. getItemStack builds a fresh stack from the template and the count on
 * every call.
 */
package appeng.util;

import appeng.api.IAEItemStack;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * An item kind over a one-item template stack, with a long size; equal when the item, damage and
 * NBT are.
 */
public class AEItemStack implements IAEItemStack
{

	private final ItemStack def;
	private long stackSize;
	private boolean isCraftable;
	private int priority;

	private AEItemStack(ItemStack is)
	{
		// The template is a copy set to one, so the caller's stack keeps its size and the count
		// lives only in stackSize.
		def = is.func_77946_l();
		def.field_77994_a = 1;
		stackSize = is.field_77994_a;
	}

	public static AEItemStack create(ItemStack is)
	{
		if (is == null)
			return null;
		return new AEItemStack(is);
	}

	@Override
	public IAEItemStack copy()
	{
		// The constructor sets the count to the template's one; the lines after overwrite it with
		// this entry's values.
		AEItemStack c = new AEItemStack(def);
		c.stackSize = stackSize;
		c.isCraftable = isCraftable;
		c.priority = priority;
		return c;
	}

	@Override
	public long getStackSize()
	{
		return stackSize;
	}

	@Override
	public void setStackSize(long size)
	{
		stackSize = size;
	}

	@Override
	public void incStackSize(long i)
	{
		stackSize += i;
	}

	@Override
	public void decStackSize(long i)
	{
		stackSize -= i;
	}

	@Override
	public Item getItem()
	{
		return def.func_77973_b();
	}

	@Override
	public int getItemDamage()
	{
		return def.func_77960_j();
	}

	@Override
	public ItemStack getItemStack()
	{
		ItemStack is = def.func_77946_l();
		// Counts above the int range are clamped: 3,000,000,000 comes out as 2147483647.
		is.field_77994_a = (int) Math.min(stackSize, Integer.MAX_VALUE);
		return is;
	}

	public boolean isOre()
	{
		return OreDictionary.getOreID(def) != -1;
	}

	@Override
	public boolean sameOre(IAEItemStack is)
	{
		int ore = OreDictionary.getOreID(def);
		return ore != -1 && is != null && ore == OreDictionary.getOreID(((AEItemStack) is).def);
	}

	@Override
	public boolean isCraftable()
	{
		return isCraftable;
	}

	@Override
	public void setCraftable(boolean isCraftable)
	{
		this.isCraftable = isCraftable;
	}

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof AEItemStack && Platform.isSameItemPrecise(def, ((AEItemStack) o).def);
	}

	@Override
	public int hashCode()
	{
		// Uses item id and damage only, so stacks that differ just in NBT share a hash but stay
		// unequal.
		return def.field_77993_c * 31 + def.func_77960_j();
	}

	@Override
	public String toString()
	{
		return stackSize + "x" + def.func_77977_a() + "@" + def.func_77960_j();
	}
}

// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * A crafting grid; every change tells its container.
 */
public class InventoryCrafting implements IInventory
{

	private final ItemStack[] field_70466_a;
	private final int field_70464_b;
	private final Container field_70465_c;

	public InventoryCrafting(Container c, int w, int h)
	{
		field_70466_a = new ItemStack[w * h];
		field_70465_c = c;
		field_70464_b = w;
	}

	@Override
	public int func_70302_i_()
	{
		return field_70466_a.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= func_70302_i_() ? null : field_70466_a[slot];
	}

	public ItemStack func_70463_b(int x, int y)
	{
		if (x < 0 || x >= field_70464_b)
			return null;
		return func_70301_a(x + y * field_70464_b);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack is = field_70466_a[slot];
		if (is == null)
			return null;
		ItemStack out;
		if (is.field_77994_a <= amount)
		{
			out = is;
			field_70466_a[slot] = null;
		}
		else
			out = is.func_77979_a(amount);
		field_70465_c.func_75130_a(this);
		return out;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		field_70466_a[slot] = is;
		field_70465_c.func_75130_a(this);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return true;
	}
}

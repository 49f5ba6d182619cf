// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The 36 main slots (0 to 8 the hotbar) and the stack on the cursor.
 */
public class InventoryPlayer implements IInventory
{

	public ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack field_70457_g;

	public InventoryPlayer(EntityPlayer player)
	{
		field_70458_d = player;
	}

	public ItemStack func_70448_g()
	{
		return field_70462_a[field_70461_c];
	}

	public void func_70437_b(ItemStack is)
	{
		field_70457_g = is;
	}

	public ItemStack func_70445_o()
	{
		return field_70457_g;
	}

	/**
	 * Merges the stack into matching stacks, then into empty slots; what does not fit stays in the
	 * stack. True when any of it went in.
	 */
	public boolean func_70441_a(ItemStack is)
	{
		int before = is.field_77994_a;
		for (int i = 0; i < field_70462_a.length && is.field_77994_a > 0; i++)
		{
			ItemStack in = field_70462_a[i];
			if (in != null && in.func_77969_a(is) && ItemStack.func_77970_a(in, is))
			{
				int n = Math.min(is.field_77994_a, in.func_77976_d() - in.field_77994_a);
				in.field_77994_a += n;
				is.field_77994_a -= n;
			}
		}
		for (int i = 0; i < field_70462_a.length && is.field_77994_a > 0; i++)
			if (field_70462_a[i] == null)
				field_70462_a[i] = is.func_77979_a(Math.min(is.field_77994_a, is.func_77976_d()));
		return is.field_77994_a < before;
	}

	/**
	 * Only the 36 main slots here; Minecraft also counts the four armor slots, giving 40.
	 */
	@Override
	public int func_70302_i_()
	{
		return field_70462_a.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return field_70462_a[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack is = field_70462_a[slot];
		if (is == null)
			return null;
		if (is.field_77994_a <= amount)
		{
			field_70462_a[slot] = null;
			return is;
		}
		return is.func_77979_a(amount);
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		field_70462_a[slot] = is;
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

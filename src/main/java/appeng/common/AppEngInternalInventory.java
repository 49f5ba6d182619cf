/*
 * Fixed slots for a tile, implementing the vanilla IInventory. Each set or decrease calls the
 * owner's change marker, any player may use it, any item is accepted in any slot and the stack
 * limit is 64. The contents save to and load from NBT under a name the caller chooses.
 */
package appeng.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * An inventory of n slots inside a tile; a change marks the tile changed.
 */
public class AppEngInternalInventory implements IInventory
{

	/**
	 * May be null, in which case marking changed does nothing.
	 */
	private final TileEntity owner;
	private final ItemStack[] inv;

	public AppEngInternalInventory(TileEntity owner, int size)
	{
		this.owner = owner;
		inv = new ItemStack[size];
	}

	@Override
	public int func_70302_i_()
	{
		return inv.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return inv[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack is = inv[slot];
		if (is == null)
			return null;
		// When amount covers the whole stack, the stack itself is returned and the slot cleared;
		// otherwise that amount is split off. Example: 10 in the slot, taking 4 returns 4 and
		// leaves 6, while taking 12 returns all 10.
		ItemStack out = is.field_77994_a <= amount ? is : is.func_77979_a(amount);
		if (out == is)
			inv[slot] = null;
		// Marks the owner changed in both cases, including a partial split.
		func_70296_d();
		return out;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		inv[slot] = is;
		func_70296_d();
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
		if (owner != null)
			owner.func_70296_d();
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

	/**
	 * Saves the slots as the compound name, one sub-compound "#slot" a stack.
	 */
	public void writeToNBT(NBTTagCompound data, String name)
	{
		// Only filled slots are written, e.g. slot 2 under the key "#2".
		NBTTagCompound c = new NBTTagCompound();
		for (int x = 0; x < inv.length; x++)
			if (inv[x] != null)
				c.func_74766_a("#" + x, inv[x].func_77955_b(new NBTTagCompound()));
		data.func_74766_a(name, c);
	}

	public void readFromNBT(NBTTagCompound data, String name)
	{
		NBTTagCompound c = data.func_74775_l(name);
		// Slots with no key in the compound become null, so loading also clears slots that were
		// saved empty.
		for (int x = 0; x < inv.length; x++)
			inv[x] = c.func_74764_b("#" + x) ? ItemStack.func_77949_a(c.func_74775_l("#" + x)) : null;
	}
}

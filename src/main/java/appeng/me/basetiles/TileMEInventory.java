package appeng.me.basetiles;

import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngInternalInventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

/**
 * A grid tile whose inventory is its slots, saved with it under a name; what they hold is part of
 * its grid's storage, so a change of them tells the grid.
 */
public abstract class TileMEInventory extends TileME implements IGridTileEntity, IInventory
{

	protected final AppEngInternalInventory inv;
	private final String name;
	private final int limit;

	protected TileMEInventory(String name, int size, int limit)
	{
		inv = new AppEngInternalInventory(this, size);
		this.name = name;
		this.limit = limit;
	}

	/**
	 * Whether the last change of the slots changed what the grid stores.
	 */
	protected boolean storageChanged()
	{
		// Subclasses return false when a change leaves the grid's storage as it was, which skips
		// the event.
		return true;
	}

	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
		// No event is posted before the tile has a world.
		if (field_70331_k != null && storageChanged())
			MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent(field_70331_k, getLocation(), getGrid()));
	}

	@Override
	public int func_70302_i_()
	{
		return inv.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return inv.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return inv.func_70298_a(slot, amount);
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		inv.func_70299_a(slot, is);
	}

	@Override
	public int func_70297_j_()
	{
		// Each slot holds at most the limit given at construction.
		return limit;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return isUseableByPlayer(player);
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		// Read and written under the name given at construction, so it must stay the same for
		// saved tiles to load their slots.
		inv.readFromNBT(c, name);
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		inv.writeToNBT(c, name);
	}
}

package appeng.me.tile;

import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngInternalInventory;
import appeng.common.registries.AppEngCellRegistry;
import appeng.gui.AppEngGuiHandler;
import appeng.me.basetiles.TileME;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

/**
 * The ME chest: one storage cell, whose inventory joins its grid.
 */
public class TileChest extends TileME implements IGridTileEntity, ICellContainer, IInventory
{

	private final AppEngInternalInventory inv = new AppEngInternalInventory(this, 1);
	private ItemStack cell;
	private IMEInventoryHandler handler;

	public TileChest()
	{
		gui = AppEngGuiHandler.GUI_CHEST;
	}

	/**
	 * The handler of the cell in the slot, as the cell registry gives it.
	 */
	@Override
	public List<IMEInventoryHandler> getCellArray()
	{
		ItemStack is = inv.func_70301_a(0);
		if (is != cell)
		{
			cell = is;
			handler = AppEngCellRegistry.getCellHandler(is);
			if (handler != null)
				handler.setUpdateTarget(this);
		}
		List<IMEInventoryHandler> out = new ArrayList<IMEInventoryHandler>();
		if (handler != null)
			out.add(handler);
		return out;
	}

	/**
	 * A cell put in or taken out changes the storage of the grid.
	 */
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
		if (inv.func_70301_a(0) != cell && field_70331_k != null)
			MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent(field_70331_k, getLocation(), getGrid()));
	}

	@Override
	public int func_70302_i_()
	{
		return 1;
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
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return isUseableByPlayer(player);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return AppEngCellRegistry.isCell(is);
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		inv.readFromNBT(c, "cell");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		inv.writeToNBT(c, "cell");
	}
}

package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;
import appeng.common.AppEngInternalInventory;
import appeng.me.basetiles.TileME;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The ME interface: patterns it offers the network, items it exports, and eight slots of storage.
 */
public class TileInterfaceBase extends TileME implements IGridTileEntity, IInventory, IPushable
{

	public AppEngInternalInventory Crafting = new AppEngInternalInventory(this, 9);
	public AppEngInternalInventory Exports = new AppEngInternalInventory(this, 8);

	@Override
	public boolean pushItem(ItemStack out)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int func_70302_i_()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int func_70297_j_()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}

	/**
	 * Adds the encoded patterns this tile offers the grid.
	 */
	public void offerPatterns(java.util.Set<appeng.api.me.util.IAssemblerPattern> into)
	{
		throw new UnsupportedOperationException("gap");
	}
}

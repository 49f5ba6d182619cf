package appeng.me.tile;

import appeng.api.config.ListMode;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngInternalInventory;
import appeng.common.base.AppEngTile;
import appeng.common.registries.AppEngCellRegistry;
import appeng.util.AEItemStack;
import appeng.util.ItemList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The partitioner: a storage cell and the 63 kinds of item it is partitioned to.
 */
public class TilePartitioner extends AppEngTile
{

	public AppEngInternalInventory cellinv = new AppEngInternalInventory(this, 1);
	public AppEngInternalInventory types = new AppEngInternalInventory(this, 63);

	/**
	 * A slot changed: the cell in the cell slot is partitioned to the kinds set in the type slots,
	 * or unpartitioned when none is set.
	 */
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
		// No cell, or an item without a cell handler, leaves nothing to partition.
		IMEInventoryHandler h = AppEngCellRegistry.getCellHandler(cellinv.func_70301_a(0));
		if (h == null)
			return;
		// The list is rebuilt from every set type slot on each change, so clearing a type slot
		// drops that kind.
		ItemList list = new ItemList();
		for (int x = 0; x < types.func_70302_i_(); x++)
			if (types.func_70301_a(x) != null)
				list.add(AEItemStack.create(types.func_70301_a(x)));
		// An empty list goes as null, which leaves the cell unpartitioned.
		h.setPreformattedItems(list.size() == 0 ? null : list, null, ListMode.WHITELIST);
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		cellinv.readFromNBT(c, "cell");
		types.readFromNBT(c, "types");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		cellinv.writeToNBT(c, "cell");
		types.writeToNBT(c, "types");
	}
}

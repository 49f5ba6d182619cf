package appeng.me.tile;

import appeng.common.AppEngInternalInventory;
import appeng.common.base.AppEngTile;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The partitioner: a storage cell and the 63 kinds of item it is partitioned to.
 */
public class TilePartitioner extends AppEngTile
{

	public AppEngInternalInventory cellinv = new AppEngInternalInventory(this, 1);
	public AppEngInternalInventory types = new AppEngInternalInventory(this, 63);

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

package appeng.me.tile;

import appeng.common.AppEngInternalInventory;
import appeng.common.base.AppEngTile;

/**
 * The partitioner: a storage cell and the 63 kinds of item it is partitioned to.
 */
public class TilePartitioner extends AppEngTile
{

	public AppEngInternalInventory cellinv = new AppEngInternalInventory(this, 1);
	public AppEngInternalInventory types = new AppEngInternalInventory(this, 63);
}

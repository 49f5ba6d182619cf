package appeng.me.tile;

import appeng.common.AppEngInternalInventory;
import appeng.common.base.AppEngTile;

/**
 * The pattern encoder: the recipe grid, and the blank pattern in and the encoded one out.
 */
public class TilePatternEncoder extends AppEngTile
{

	public AppEngInternalInventory recipe = new AppEngInternalInventory(this, 9);
	public AppEngInternalInventory storage = new AppEngInternalInventory(this, 2);
}

package appeng.me.tile;

import appeng.common.AppEngInternalInventory;

/**
 * A terminal with a 3x3 crafting grid, saved with the tile.
 */
public class TileCraftingTerminal extends TileTerminal
{

	public AppEngInternalInventory craftMatrix = new AppEngInternalInventory(this, 9);
}

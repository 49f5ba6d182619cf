/*
 * Declares a grid tile that adds no members to TileME.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.me.basetiles.TileME;

public class TileCraftingMonitor extends TileME implements IGridTileEntity
{
}

package appeng.me.tile;

import appeng.api.me.tiles.IGridMachine;
import appeng.me.basetiles.TileME;

/**
 * The ME terminal: a grid tile whose screen shows the network's items.
 */
public class TileTerminal extends TileME implements IGridMachine
{
}

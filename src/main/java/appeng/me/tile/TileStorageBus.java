package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.ITileIOCable;
import appeng.me.basetiles.TileME;

public class TileStorageBus extends TileME implements IGridTileEntity, ITileIOCable
{

	public Version ver = Version.Basic;
}

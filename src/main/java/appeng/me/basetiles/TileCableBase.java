package appeng.me.basetiles;

import appeng.api.me.tiles.IGridTileEntity;

/**
 * Base of the cables: they carry the network and blink when their grid changes.
 */
public class TileCableBase extends TileME implements IGridTileEntity
{

	public static void initBlink(int gIdx)
	{
		throw new UnsupportedOperationException("gap");
	}
}

package appeng.me.tile;

import appeng.me.basetiles.TileCableBase;

/**
 * A coloured cable; the colour is the offset of its block.
 */
public class TileCable extends TileCableBase
{

	public final int color;

	public TileCable(int color)
	{
		this.color = color;
	}
}

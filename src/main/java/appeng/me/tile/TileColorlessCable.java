package appeng.me.tile;

import appeng.me.basetiles.TileCableBase;

/**
 * A cable without colour.
 */
public class TileColorlessCable extends TileCableBase
{
}

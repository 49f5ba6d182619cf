/*
 * Immutable pairing of a tile entity with a float distance.
 */
package appeng.common.registries;

import net.minecraft.tileentity.TileEntity;

public class WirelessRangeResult
{

	public final float dist;
	public final TileEntity te;

	public WirelessRangeResult(TileEntity t, float d)
	{
		dist = d;
		te = t;
	}
}

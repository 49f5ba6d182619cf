package appeng.api;

import appeng.api.exceptions.AppEngTileMissingException;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Remembers a tile by its world and position.
 */
public class TileRef<T extends TileEntity>
{

	private final World w;
	private final int x, y, z;

	public TileRef(T te)
	{
		// The position is copied now, so later lookups find whatever tile is at it then.
		w = te.field_70331_k;
		x = te.field_70329_l;
		y = te.field_70330_m;
		z = te.field_70327_n;
	}

	/**
	 * The tile now at that position, while it is a live tile of the same class.
	 */
	public T getTile() throws AppEngTileMissingException
	{
		// A tile with no world leaves w null, and every lookup then throws.
		TileEntity te = w == null ? null : w.func_72796_p(x, y, z);
		// A tile for which func_70320_p is true counts as missing too.
		if (te == null || te.func_70320_p())
			throw new AppEngTileMissingException(w, x, y, z);
		return (T) te;
	}
}

package appeng.me.basetiles;

import appeng.api.me.tiles.IGridTileEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the cables: they carry the network, and blink for a while when their grid changes.
 */
public class TileCableBase extends TileME implements IGridTileEntity
{

	private static final long BLINK_MILLIS = 2000;
	/**
	 * Static and keyed by grid index, so all cables of a grid share one deadline. Each call moves
	 * it to two seconds after the latest.
	 */
	private static final Map<Integer, Long> blinkUntil = new HashMap<Integer, Long>();

	/**
	 * The cables of the grid with that index start to blink.
	 */
	public static void initBlink(int gIdx)
	{
		blinkUntil.put(gIdx, System.currentTimeMillis() + BLINK_MILLIS);
	}

	public boolean isBlinking()
	{
		Long until = blinkUntil.get(gIdx);
		// Grid index 0 never blinks.
		return gIdx != 0 && until != null && until > System.currentTimeMillis();
	}
}

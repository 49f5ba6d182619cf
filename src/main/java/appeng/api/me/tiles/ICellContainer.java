package appeng.api.me.tiles;

import java.util.List;

import appeng.api.me.util.IMEInventoryHandler;

/**
 * A tile that brings storage cells into its grid.
 */
public interface ICellContainer
{

	/**
	 * One handler for each cell the tile holds.
	 */
	List<IMEInventoryHandler> getCellArray();
}

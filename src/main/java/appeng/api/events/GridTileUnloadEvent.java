/*
 * A Forge event carrying a grid tile that is leaving the world, with its world and position.
 */
package appeng.api.events;

import appeng.api.WorldCoord;
import appeng.api.me.tiles.IGridTileEntity;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

/**
 * A grid tile is leaving the world.
 */
public class GridTileUnloadEvent extends Event
{

	/**
	 * The world and coord below are passed in alongside the tile rather than read from it.
	 */
	public final IGridTileEntity te;
	public final World world;
	public final WorldCoord coord;

	public GridTileUnloadEvent(IGridTileEntity te, World world, WorldCoord coord)
	{
		this.te = te;
		this.world = world;
		this.coord = coord;
	}
}

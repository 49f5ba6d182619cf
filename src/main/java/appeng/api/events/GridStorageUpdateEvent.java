package appeng.api.events;

import appeng.api.WorldCoord;
import appeng.api.me.util.IGridInterface;

import net.minecraft.world.World;
import net.minecraftforge.event.Event;

/**
 * The storage a grid can reach changed; grid may be null.
 */
public class GridStorageUpdateEvent extends Event
{

	public final World world;
	public final WorldCoord coord;
	public final IGridInterface grid;

	/**
	 * The coord is stored as given, without a copy, and WorldCoord is mutable.
	 */
	public GridStorageUpdateEvent(World world, WorldCoord coord, IGridInterface grid)
	{
		this.world = world;
		this.coord = coord;
		this.grid = grid;
	}
}

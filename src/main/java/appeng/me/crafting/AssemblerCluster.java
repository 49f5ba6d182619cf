/*
 * Tracks one multiblock assembler cluster: its bounding corners, its assembler and structure
 * tiles, and a budget of accelerators that limits how many crafts may run at once. addCraft
 * reserves one accelerator, canCraft compares reservations to the total, and cycleCpus releases
 * reservations after a fixed delay. destroy clears the status of every member tile when the
 * cluster breaks up.
 */
package appeng.me.crafting;

import appeng.api.TileRef;
import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.util.IAssemblerCluster;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileAssemblerMB;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraftforge.common.MinecraftForge;

public class AssemblerCluster implements IAssemblerCluster
{

	public WorldCoord min, max;
	public int lastPage;

	public int accelerators;
	public int used_accelerators;
	public IInventory inv;

	/**
	 * Four-step delay line of reservation counts. addCraft adds to slot 3, and each cycleCpus
	 * shifts toward slot 0, so a craft added now is released on the fourth cycleCpus call after
	 * it.
	 */
	int[] cpuResetQueue = new int[4];
	public List<TileRef<TileAssemblerMB>> MB;
	public List<TileRef<TileAssembler>> Assemblers;

	public long inst;

	public AssemblerCluster(WorldCoord _min, WorldCoord _max) {
		this.min = _min;
		this.max = _max;
	}

	@Override
	public void cycleCpus() {
		// Slot 0 holds crafts whose delay has run out. Their accelerators are returned before the
		// shift.
		used_accelerators -= cpuResetQueue[0];

		cpuResetQueue[0] = cpuResetQueue[1];
		cpuResetQueue[1] = cpuResetQueue[2];
		cpuResetQueue[2] = cpuResetQueue[3];
		cpuResetQueue[3] = 0;
	}

	@Override
	public TileAssembler getAssembler(int i) {
		try
		{
			return Assemblers.get( i ).getTile();
		}
		catch (AppEngTileMissingException e)
		{
			return null;
		}
	}

	@Override
	public void addCraft() {
		used_accelerators++;
		cpuResetQueue[3]++;
	}

	@Override
	public boolean canCraft() {
		return accelerators > used_accelerators;
	}

	public void destroy() {
		if ( !MB.isEmpty() )
		{
			// Tiles that are missing are skipped silently so that one absent tile does not stop
			// the cleanup of the rest.
			try
			{
				TileAssemblerMB mb = MB.get( 0 ).getTile();
				mb.sendUpdate( false, null );
			}
			catch (AppEngTileMissingException e)
			{
			}
		}

		for (TileRef<TileAssembler> r : Assemblers)
		{
			try
			{
				r.getTile().updateStatus( null );
			}
			catch (Exception err)
			{
			}
		}

		for (TileRef<TileAssemblerMB> r : MB)
		{
			try
			{
				r.getTile().updateStatus( null );
				MinecraftForge.EVENT_BUS.post( new GridTileConnectivityEvent(r.getTile(), r.getTile().getWorld(), r.getTile().getLocation()) );
			}
			catch (Exception err)
			{
			}
		}
	}

	// crafts that will be released on the next cycle
	public int howManyCpus() {
		return cpuResetQueue[0];
	}

	@Override
	public int getLastOffset() {
		// Clamps a stale offset to 0. For example, lastPage 5 with 3 assemblers gives 0, and so
		// does any negative value.
		return lastPage <= 0 ? 0 : (lastPage >= Assemblers.size() ? 0 : lastPage);
	}

	@Override
	public void setLastOffset(int x) {
		this.lastPage = x;
	}

}

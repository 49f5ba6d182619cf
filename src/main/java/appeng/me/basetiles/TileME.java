/*
 * Base tile for machines that join the network. It holds the grid it is attached to, that grid's
 * index (gIdx) and a powered flag. setGrid swaps grids: it copies the new grid's index into gIdx,
 * forces the powered flag off when the tile is detached, posts storage-update events for the old
 * and new grid when the tile is an ICellContainer, and marks the tile for update. gIdx reaches
 * clients through configureTilePacket and handleTilePacket, which must write and read it at the
 * same position, right after the superclass data.
 */
package appeng.me.basetiles;

import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.events.GridTileUnloadEvent;
import appeng.api.me.tiles.ICellContainer;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngTile;
import appeng.util.ItemList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;

public abstract class TileME extends AppEngTile
{
	protected TileME() 
	{
	}
	
	public boolean updatesOnPower = true;
	private IGridInterface myGrid = null;

	public boolean hasPower = false;
	public boolean isPowered() {
		return hasPower;
	}
	
	public int gIdx = 0;
	
	@Override
	public void func_70312_q() 
	{
		super.func_70312_q();
		// Clears the grid reference and its index together. This bypasses setGrid, so no events
		// are posted and hasPower is left as it was.
		myGrid = null;
		gIdx = 0;
	}
	
	@Override
	protected void terminate() {
		super.terminate();
		// Only tiles that also implement IGridTileEntity post the unload event, with their world
		// field and location.
		if ( this instanceof IGridTileEntity )
			MinecraftForge.EVENT_BUS.post( new GridTileUnloadEvent( (IGridTileEntity) this, field_70331_k, getLocation() ) );
	}

	/**
	 * The client's copy gets the grid index too, which the cables blink by.
	 */
	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		super.configureTilePacket( data );
		try
		{
			data.writeInt( gIdx );
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void handleTilePacket(DataInputStream data)
	{
		super.handleTilePacket( data );
		try
		{
			// Reads the int at the same position configureTilePacket wrote it, after the
			// superclass fields. On an IOException, gIdx keeps its previous value.
			gIdx = data.readInt();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void onNetworkInventoryChange(ItemList diff)
	{
		
	}
	
	/**
	 * Sums a configured cost for each cell, chosen by its total byte size. For example, a 1024
	 * cell and a 16384 cell give tier1Power + tier3Power. Sizes other than the four listed add
	 * nothing, and an empty list gives 0.
	 */
	public float getStoragePowerUsage(List<IMEInventoryHandler> cellArray)
	{
		float current = 0;
		for (IMEInventoryHandler v : cellArray)
			switch ((int) v.totalBytes())
			{
				case 1024:
					current += AppEngConfiguration.tier1Power;
					break;
				case 4096:
					current += AppEngConfiguration.tier2Power;
					break;
				case 16384:
					current += AppEngConfiguration.tier3Power;
					break;
				case 65536:
					current += AppEngConfiguration.tier4Power;
					break;
			}
		return current;
	}
	
	public IGridInterface getGrid()
	{
		// Returns null both when no grid is set and when the held grid reports itself invalid, so
		// callers receive only a grid that passes isValid().
		return myGrid instanceof IGridInterface ? (myGrid.isValid() ? myGrid : null) : null;
	}
	
	public void triggerPowerUpdate()
	{
		if ( myGrid != null ) myGrid.triggerPowerUpdate();
	}
	
	public void setGrid(IGridInterface gridInterface) 
	{
		// Passing the grid already held does nothing, so events and updates fire only on a real
		// change.
		if ( gridInterface != myGrid )
		{
			IGridInterface oldGrid = myGrid;
			myGrid = gridInterface;
			
			if ( gridInterface != null )
				gIdx = gridInterface.getGridIndex();
			else
				gIdx = 0;
			
			if ( myGrid == null )
				setPowerStatus( false );
			
			if ( this instanceof ICellContainer )
			{
				// Two events are posted: the first carries the grid being left and the second the
				// grid being joined. Either one is null when there is no grid on that side of the
				// change.
				MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), oldGrid ) );
				MinecraftForge.EVENT_BUS.post( new GridStorageUpdateEvent( field_70331_k, getLocation(), myGrid ) );
			}
			
			markForUpdate();
		}
		
	}

	public void setPowerStatus(boolean _hasPower) {
		// Setting the same value again does nothing. When updatesOnPower is false, a power change
		// updates the flag without marking the tile for update.
		if ( hasPower != _hasPower )
		{
			hasPower = _hasPower;

			if (updatesOnPower)
			{
				markForUpdate();
			}
		}
	}
}

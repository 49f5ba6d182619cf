/*
 * Extends MEInventoryArray with re-entry guards and change notifications for one network of
 * handlers. Adds, extractions, addition estimates and listings run only when this network's grid
 * is not already on the static networkDepths stack. The grid is pushed on entry and popped on
 * exit, so a network reached again through its own storage is skipped rather than recursed into.
 * containsItemType and canAccept use per-instance boolean flags for the same purpose. Completed
 * adds and extractions are reported to the INetworkNotifiable, and the no-argument listing refills
 * the ItemList given at construction.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.interfaces.INetworkNotifiable;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;

public class MEInventoryNetwork extends MEInventoryArray
{

	INetworkNotifiable tc;
	ItemList list;
	boolean registerInputs = true;
	/**
	 * Per-instance flags, set only while the matching call is running, that make a nested call on
	 * the same object answer false.
	 */
	private boolean inContains, inCanAccept;

	/**
	 * Shared by all networks; each checkRecurrsion that returns true must be matched by one
	 * endRecurssion for the same network, in last-in first-out order.
	 */
	static LinkedList<IGridInterface> networkDepths = new LinkedList<IGridInterface>();

	protected MEInventoryNetwork(List<IMEInventoryHandler> handlers, INetworkNotifiable tcon, ItemList il) throws AppEngException
	{
		super( handlers );
		tc = tcon;
		list = il;
	}

	/**
	 * Returns null instead of propagating the exception when the superclass constructor throws
	 * AppEngException.
	 */
	public static IMEInventoryHandler getMEInventoryNetwork(List<IMEInventoryHandler> handlers, INetworkNotifiable tcon, ItemList il)
	{
		try
		{
			return new MEInventoryNetwork( handlers, tcon, il );
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	/**
	 * Compares grids by reference; when the grid is already present it returns false without
	 * pushing, so callers must call endRecurssion only after a true result.
	 */
	public boolean checkRecurrsion(MEInventoryNetwork net)
	{
		for (IGridInterface depth : networkDepths)
		{
			if ( depth == net.getGrid() )
			{
				return false;
			}
		}

		networkDepths.push( net.getGrid() );
		return true;
	}

	public void endRecurssion(MEInventoryNetwork net)
	{
		// The popped grid must be this network's grid, otherwise the push and pop calls were
		// unbalanced and an exception is thrown.
		IGridInterface oldNet = networkDepths.pop();
		if ( oldNet != net.getGrid() )
			throw new RuntimeException( "Invalid Network Recussion Detected" );
	}

	@Override
	public IAEItemStack addItems(IAEItemStack input)
	{
		if ( input == null )
			return null; // sanity check.

		if ( input.getStackSize() == 0 )
			return null; // sanity check.

		IAEItemStack notAdded = input;

		// When the guard blocks the call, the whole input is returned as not added and nothing is
		// notified.
		if ( checkRecurrsion( this ) )
		{
			if ( AppEngConfiguration.logTransaction )
				AppEng.log( tc.getName() + ": addItem " + input.getStackSize() + " : " + Platform.getSharedItemStack( input ).func_77977_a() );

			// The copy keeps the requested size so that the accepted amount can be worked out
			// afterwards. For example, if 64 are requested and 10 come back, original drops to 54
			// and 54 are notified; if all 64 come back, nothing is notified.
			IAEItemStack original = input.copy();
			notAdded = super.addItems( input );

			if ( notAdded != null && AppEngConfiguration.logTransaction )
				AppEng.log( tc.getName() + ": addItem but rejected " + notAdded.getStackSize() + " : " + Platform.getSharedItemStack( notAdded ).func_77977_a() );

			if ( notAdded == null )
			{
				if ( registerInputs )
					tc.notifyAddItems( original );
			}
			else if ( notAdded.getStackSize() != original.getStackSize() )
			{
				original.decStackSize( notAdded.getStackSize() );
				if ( registerInputs )
					tc.notifyAddItems( original );
			}
			endRecurssion( this );
		}

		return notAdded;
	}

	/**
	 * A network reached again through its own cells answers false instead of looping.
	 */
	@Override
	public boolean containsItemType(IAEItemStack i)
	{
		if ( inContains )
			return false;

		// The finally block clears the flag even if the superclass call throws, so later calls are
		// not stuck answering false.
		inContains = true;
		try
		{
			return super.containsItemType( i );
		}
		finally
		{
			inContains = false;
		}
	}

	@Override
	public boolean canAccept(IAEItemStack input)
	{
		if ( inCanAccept )
			return false;

		inCanAccept = true;
		try
		{
			return super.canAccept( input );
		}
		finally
		{
			inCanAccept = false;
		}
	}

	@Override
	public IAEItemStack calculateItemAddition(IAEItemStack input)
	{
		IAEItemStack o = input;

		// A blocked estimate returns the input unchanged, meaning none of it could be placed.
		if ( checkRecurrsion( this ) )
		{
			o = super.calculateItemAddition( input );
			endRecurssion( this );
		}

		return o;
	}

	@Override
	public IAEItemStack extractItems(IAEItemStack request)
	{
		if ( request == null )
			return null; // sanity check.

		if ( request.getStackSize() == 0 )
			return null; // sanity check.

		IAEItemStack removed = null;

		// A blocked extraction returns null, so nothing is extracted or notified.
		if ( checkRecurrsion( this ) )
		{
			removed = super.extractItems( request );

			if ( removed != null && AppEngConfiguration.logTransaction )
				AppEng.log( tc.getName() + ": extractItems " + removed.getStackSize() + " : " + Platform.getSharedItemStack( removed ).func_77977_a() );

			if ( removed != null )
				tc.notifyExtractItems( removed );

			endRecurssion( this );
		}
		return removed;
	}

	@Override
	public void setUpdateTarget(TileEntity tile)
	{

	}

	@Override
	public IItemList getAvailableItems(IItemList out)
	{
		if ( checkRecurrsion( this ) )
		{
			((ItemList) out).resetStatus();
			super.getAvailableItems( out );
			endRecurssion( this );
			return out;
		}
		return out;
	}

	@Override
	public IItemList getAvailableItems()
	{
		if ( checkRecurrsion( this ) )
		{
			// The same stored list is reset, refilled, cleaned and returned on every call, so
			// callers share one instance; a blocked call gets a fresh empty list instead.
			list.resetStatus();
			super.getAvailableItems( list );
			list.clean();
			endRecurssion( this );
			return list;
		}
		return new ItemList();
	}
}

/*
 * Drives the mod's API registries the way another mod would: cell handlers, external storage
 * handlers, grid cache classes, and locateables announced on the Forge event bus. Before each test
 * a new host loads the mod and the API instance is fetched; after each, the effective side is set
 * back to server, because tests switch it and it is global.
 */
package appeng.common.registries;

import static org.junit.Assert.*;

import appeng.api.IAppEngApi;
import appeng.api.ICellHandler;
import appeng.api.IExternalStorageHandler;
import appeng.api.events.LocateableEventAnnounce;
import appeng.api.events.LocateableEventAnnounce.LocateableEvent;
import appeng.api.me.tiles.ILocateable;
import appeng.api.me.util.IGridCache;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.me.MEInventoryNull;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegistriesTest
{

	/**
	 * Two items with different ids: CELL is the kind handlers are registered for, OTHER matches
	 * only a catch-all handler.
	 */
	static final ItemStack CELL = new ItemStack(new Item(3021)), OTHER = new ItemStack(new Item(3022));

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	IAppEngApi api;

	public static class Cache implements IGridCache
	{
	}

	/**
	 * Has no constructor without arguments; the registry still gives it an index but leaves its
	 * slot empty.
	 */
	public static class Unmakeable implements IGridCache
	{
		public Unmakeable(int x)
		{
		}
	}

	@Before
	public void start() throws Exception
	{
		new MinecraftServer(tmp.getRoot()).loadMod(new AppEng());
		api = AppEng.getApiInstance();
	}

	@After
	public void serverSide()
	{
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
	}

	/**
	 * A null kind makes a catch-all handler that claims any stack; otherwise only the item id is
	 * compared.
	 */
	static ICellHandler cells(final ItemStack kind, final IMEInventoryHandler h)
	{
		return new ICellHandler()
		{
			public boolean isCell(ItemStack is)
			{
				return kind == null || is.field_77993_c == kind.field_77993_c;
			}

			public IMEInventoryHandler getCellHandler(ItemStack is)
			{
				return h;
			}
		};
	}

	static IExternalStorageHandler ext(final boolean handles)
	{
		return new IExternalStorageHandler()
		{
			public boolean canHandle(TileEntity te, ForgeDirection d)
			{
				return handles;
			}
		};
	}

	static void announce(ILocateable l, LocateableEvent e)
	{
		MinecraftForge.EVENT_BUS.post(new LocateableEventAnnounce(l, e));
	}

	@Test
	public void otherModsRegisterThroughTheApi()
	{
		IMEInventoryHandler h = new MEInventoryNull();
		api.getCellRegistry().addCellHandler(cells(CELL, h));
		assertTrue(AppEngCellRegistry.isCell(CELL));
		assertSame(h, AppEngCellRegistry.getCellHandler(CELL));

		IExternalStorageHandler yes = ext(true);
		for (IExternalStorageHandler e : new IExternalStorageHandler[] { ext(false), yes, ext(true) })
			api.getExternalStorageRegistry().addExternalStorageInterface(e);
		// With false, true, true registered in that order, the first handler that can handle the
		// target is returned.
		assertSame(yes, api.getExternalStorageRegistry().getHandler(null, ForgeDirection.UP));

		// The returned index is the class's slot in each array that createCacheInstance returns.
		assertEquals(0, api.getGridCacheRegistry().registerGridCache((Class) Cache.class));
		IGridCache[] a = api.getGridCacheRegistry().createCacheInstance(), b = api.getGridCacheRegistry().createCacheInstance();
		assertTrue(a[0] instanceof Cache);
		// Two calls gave separate instances, so sets do not share a cache.
		assertNotSame(a[0], b[0]);

		ILocateable l = () -> 7L;
		announce(l, LocateableEvent.Register);
		assertSame(l, api.getLocateableRegistry().findLocateableBySerial(7));
		announce(l, LocateableEvent.Unregister);
		assertNull(api.getLocateableRegistry().findLocateableBySerial(7));
	}

	@Test
	public void lookupsSkipNullsAndMisses()
	{
		IMEInventoryHandler first = new MEInventoryNull(), any = new MEInventoryNull();
		// A null handler is accepted; the lookups that follow pass over it.
		api.getCellRegistry().addCellHandler(null);
		assertFalse(AppEngCellRegistry.isCell(OTHER));
		api.getCellRegistry().addCellHandler(cells(CELL, first));
		api.getCellRegistry().addCellHandler(cells(null, any));
		// CELL is claimed by the handler registered before the catch-all, so registration order
		// decides.
		assertSame(first, AppEngCellRegistry.getCellHandler(CELL));
		assertSame(any, AppEngCellRegistry.getCellHandler(OTHER));
		// The catch-all would claim a null stack, and the first handler reads the stack's id, so
		// these answers show the registry handles a null stack itself.
		assertFalse(AppEngCellRegistry.isCell(null));
		assertNull(AppEngCellRegistry.getCellHandler(null));

		api.getExternalStorageRegistry().addExternalStorageInterface(ext(false));
		assertNull(api.getExternalStorageRegistry().getHandler(null, ForgeDirection.UP));

		// Registration order fixes the indexes even for a class that cannot be made; its slot in
		// the created set is null.
		assertEquals(0, api.getGridCacheRegistry().registerGridCache((Class) Unmakeable.class));
		assertEquals(1, api.getGridCacheRegistry().registerGridCache((Class) Cache.class));
		IGridCache[] set = api.getGridCacheRegistry().createCacheInstance();
		assertNull(set[0]);
		assertTrue(set[1] instanceof Cache);
	}

	@Test
	public void locateablesAreKeptOnTheServerOnlyAndLastWins()
	{
		ILocateable a = () -> 9L, b = () -> 9L;
		// A registration announced while the effective side is client is dropped.
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		announce(a, LocateableEvent.Register);
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		assertNull(api.getLocateableRegistry().findLocateableBySerial(9));
		announce(a, LocateableEvent.Register);
		// Same serial: the later registration replaces the earlier one.
		announce(b, LocateableEvent.Register);
		assertSame(b, api.getLocateableRegistry().findLocateableBySerial(9));
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		// Unregistering on the client side is ignored as well, so b is still found.
		announce(b, LocateableEvent.Unregister);
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		assertSame(b, api.getLocateableRegistry().findLocateableBySerial(9));
	}
}

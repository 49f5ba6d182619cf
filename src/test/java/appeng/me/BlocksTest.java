/*
 * Exercises individual machine blocks in a running test game. The transition plane turns dropped
 * item entities into network storage when it is connected and powered. The screens and their
 * containers are checked for each kind of block, the wrench rotates tiles and posts connectivity
 * events, cable boxes and side textures are checked, neighbours are updated, wireless range is
 * measured, and a tile-action packet is routed. Each test builds its own world in a temporary
 * folder, and most results only show after calls to game.tick.
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.me.tiles.ITileIOCable.Version;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.common.network.packets.PacketActionTile;
import appeng.common.registries.WirelessRangeResult;
import appeng.gui.AppEngContainer;
import appeng.gui.AppEngGui;
import appeng.me.block.*;
import appeng.me.tile.*;
import appeng.render.EnergyFx;
import appeng.util.AEItemStack;

import buildcraft.core.ItemWrench;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.*;
import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * The transition plane, the blocks with plain screens, the wrench and tile actions.
 */
public class BlocksTest
{

	/**
	 * One shared wrench item. Its uses counter is reset before the rotation test, so that counting
	 * starts from zero.
	 */
	static final ItemWrench WRENCH = new ItemWrench(3071);

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	TestGame game;
	EntityPlayerMP p;

	@Before
	public void start() throws Exception
	{
		game = new TestGame(dir.getRoot());
		p = game.player;
	}

	private EntityItem drop(int x, int y, int z, int n)
	{
		// The entity is centred in the block, and one tick is run so the block there can act on it
		// before the caller inspects it.
		EntityItem ei = new EntityItem(game.world, x + 0.5, y + 0.5, z + 0.5, new ItemStack(TestGame.ITEM, n));
		game.world.func_72838_d(ei);
		game.tick(1);
		return ei;
	}

	private long stored(TileController tc)
	{
		return tc.getNetworkInventory().countOfItemType(AEItemStack.create(new ItemStack(TestGame.ITEM)));
	}

	@Test
	public void planeSendsDroppedItemsIntoTheNetwork() throws Exception
	{
		TileController tc = game.network();
		game.place(1, 1, 0, BlockTransitionPlane.class);
		game.tick(2);
		EntityItem ei = drop(1, 1, 0, 5);
		// With a powered network, all 5 items are stored and the entity is flagged, and the client
		// receives 8 energy effects.
		assertTrue(ei.field_70128_L);
		assertEquals(5, stored(tc));
		assertEquals(8, game.host.client.field_71452_i.effects.size());
		assertTrue(game.host.client.field_71452_i.effects.get(0) instanceof EnergyFx);
	}

	@Test
	public void planeLeavesWhatItCannotStore() throws Exception
	{
		// A plane with no network nearby leaves the whole stack of 5 on the ground.
		game.place(5, 0, 0, BlockTransitionPlane.class);
		game.tick(2);
		assertEquals(5, drop(5, 0, 0, 5).func_92059_d().field_77994_a);

		TileController tc = game.network();
		game.place(1, 1, 0, BlockTransitionPlane.class);
		// With the controller's power at zero, the connected plane takes nothing and shows no
		// effects. The leftover entity is then removed so that it cannot be collected later.
		tc.storedPower = 0;
		game.tick(2);
		EntityItem ei = drop(1, 1, 0, 4);
		assertEquals(4, ei.func_92059_d().field_77994_a);
		assertTrue(game.host.client.field_71452_i.effects.isEmpty());
		ei.func_70106_y();

		tc.storedPower = 5000;
		game.tick(1);
		// With 5000 power restored, only 1000 of the 1200 dropped items are stored, and the entity
		// stays with the other 200.
		ei = drop(1, 1, 0, 1200);
		assertFalse(ei.field_70128_L);
		assertEquals(200, ei.func_92059_d().field_77994_a);
		assertEquals(1000, stored(tc));
	}

	@Test
	public void blocksOpenPlainScreensOverTheirTiles() throws Exception
	{
		Class[] kinds = { BlockChest.class, BlockStorageBus.class, BlockStorageBusFuzzy.class, BlockOutputCableBasic.class, BlockOutputCableFuzzy.class, BlockOutputCablePrecision.class, BlockWireless.class, BlockPowerRelay.class, BlockQuantumLinkChamber.class };
		for (int i = 0; i < kinds.length; i++)
		{
			// The blocks are placed two apart so that no two of them touch. Clearing the open
			// container before each activation makes sure the assertions see the new container.
			TileEntity te = game.place(i * 2, 0, 0, kinds[i]);
			p.field_71070_bA = null;
			assertTrue(game.activate(i * 2, 0, 0));
			AppEngContainer c = (AppEngContainer) p.field_71070_bA;
			assertEquals(AppEngContainer.class, c.getClass());
			assertSame(te, c.getTile());
			assertEquals(AppEngGui.class, game.host.client.field_71462_r.getClass());
			// The chest's container is expected to hold 37 slots and every other block's container
			// 36.
			assertEquals(i == 0 ? 37 : 36, c.field_75151_b.size());
		}
		p.field_71070_bA = null;
		// Each of these blocks is placed in turn at the same spot, and none of them opens a
		// screen.
		for (Class kind : new Class[] { BlockStorageMonitor.class, BlockQuantumRing.class, BlockColorlessCable.class, BlockCable.class })
		{
			game.place(0, 3, 0, kind);
			assertFalse(game.activate(0, 3, 0));
		}
		assertNull(p.field_71070_bA);

		assertEquals(Version.Fuzzy, ((TileStorageBus) game.place(0, 5, 0, BlockStorageBusFuzzy.class)).ver);
		TileOutputCable oc = game.place(0, 6, 0, BlockOutputCablePrecision.class);
		NBTTagCompound nbt = new NBTTagCompound();
		// A precision output cable is written to NBT and read into a new tile, and it must come
		// back as Precision.
		oc.func_70310_b(nbt);
		oc = new TileOutputCable();
		oc.func_70307_a(nbt);
		assertEquals(Version.Precision, oc.ver);
	}

	/**
	 * Counts every GridTileConnectivityEvent posted while it is registered on the Forge bus.
	 */
	public static class Turns
	{

		public int n;

		@ForgeSubscribe
		public void on(GridTileConnectivityEvent e)
		{
			n++;
		}
	}

	@Test
	public void wrenchTurnsChestBusesAndPlaneUnlessSneakingStops() throws Exception
	{
		Class[] kinds = { BlockChest.class, BlockStorageBus.class, BlockOutputCableBasic.class, BlockTransitionPlane.class };
		AppEngTile[] tiles = new AppEngTile[4];
		for (int i = 0; i < 4; i++)
			tiles[i] = (AppEngTile) game.place(i * 2, 0, 0, kinds[i]);
		Turns turns = new Turns();
		MinecraftForge.EVENT_BUS.register(turns);
		p.field_71071_by.field_70462_a[0] = new ItemStack(WRENCH);
		WRENCH.uses = 0;
		for (int i = 0; i < 4; i++)
		{
			// With the wrench in hand, every one of the four blocks turns to SOUTH and none opens
			// a screen. Only 3 connectivity events are posted for the 4 turns, and the wrench
			// records 2 uses.
			assertTrue(game.activate(i * 2, 0, 0));
			assertEquals(ForgeDirection.SOUTH, tiles[i].orientation);
		}
		assertNull(p.field_71070_bA);
		assertEquals("appeng:BlockChestFront", Block.field_71973_m[game.world.func_72798_a(0, 0, 0)].func_71895_b(game.world, 0, 0, 0, 3).func_94215_i());
		assertEquals(3, turns.n);
		assertEquals(2, WRENCH.uses);

		p.func_70095_a(true);
		// While sneaking, the chest and the output cable still turn, but the storage bus and the
		// plane do not.
		boolean[] turnsSneaking = { true, false, true, false };
		for (int i = 0; i < 4; i++)
		{
			assertEquals(turnsSneaking[i], game.activate(i * 2, 0, 0));
			assertEquals(turnsSneaking[i], tiles[i].orientation != ForgeDirection.SOUTH);
		}
	}

	@Test
	public void cableBoxTexturesAndNeighbourUpdates()
	{
		game.place(0, 0, 0, BlockColorlessCable.class);
		Block cables = Block.field_71973_m[game.world.func_72798_a(0, 0, 0)];
		AxisAlignedBB box = cables.func_71872_e(game.world, 0, 0, 0);
		// Two bounds of the colorless cable's box are checked, at 0.3 and at 0.7.
		assertEquals(0.3, box.field_72338_b, 1e-9);
		assertEquals(0.7, box.field_72334_f, 1e-9);

		game.place(2, 0, 0, BlockPowerRelay.class);
		Block machines = Block.field_71973_m[game.world.func_72798_a(2, 0, 0)];
		int relay = game.world.func_72805_g(2, 0, 0);
		// Side 3 of the power relay uses the linked-controller texture, and side 2 uses the
		// relay's own texture.
		assertEquals("appeng:BlockControllerLinked", machines.func_71858_a(3, relay).func_94215_i());
		assertEquals("appeng:BlockPowerRelay", machines.func_71858_a(2, relay).func_94215_i());

		game.place(4, 0, 0, BlockQuantumLinkChamber.class);
		// The set is cleared so the check sees only the updates caused by placing the ring above
		// the link chamber.
		game.world.markedForUpdate.clear();
		game.place(4, 1, 0, BlockQuantumRing.class);
		assertTrue(game.world.markedForUpdate.contains(Arrays.asList(4, 0, 0)));
	}

	@Test
	public void controllerFindsTheNearestWirelessAccessPoint() throws Exception
	{
		TileController tc = game.network();
		assertNull(tc.inWirelessRange(p));
		TileWireless near = game.place(1, 1, 0, BlockWireless.class);
		game.place(1, -1, 0, BlockWireless.class);
		game.tick(2);
		// The player stands at y 4.5, above both access points. The one at y 1 has its centre at
		// 1.5, a distance of 3. The one at y -1 has its centre at -0.5, a distance of 5. So the
		// nearer point is returned with a distance of 3.
		p.func_70107_b(1.5, 4.5, 0.5);
		WirelessRangeResult r = tc.inWirelessRange(p);
		assertSame(near, r.te);
		assertEquals(3, r.dist, 1e-6);
	}

	// takes an action: keeps who sent it, the action and its data
	public static class ActionTile extends AppEngTile
	{

		List<Object> got = new ArrayList<Object>();

		@Override
		public void actionHandler(EntityPlayer player, int action, DataInputStream data)
		{
			try
			{
				// The player, the action id and the one int read from the data are appended in
				// that order.
				got.addAll(Arrays.asList(player, action, data.readInt()));
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	@Test
	public void actionPacketRunsTheActionOfTheTileThere() throws Exception
	{
		ActionTile t = new ActionTile();
		game.world.func_72837_a(3, 4, 5, t);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		new DataOutputStream(data).writeInt(42);
		// The same data buffer is sent twice. The second packet targets (3,9,5), where there is no
		// tile, so only the first packet's player, action 7 and value 42 are recorded.
		PacketDispatcher.sendPacketToServer(new PacketActionTile(3, 4, 5, 7, data).getPacket());
		PacketDispatcher.sendPacketToServer(new PacketActionTile(3, 9, 5, 8, data).getPacket());
		game.tick(1);
		assertEquals(Arrays.asList(p, 7, 42), t.got);
	}
}

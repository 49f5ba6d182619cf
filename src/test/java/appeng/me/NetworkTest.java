/*
 * Runs the ME network inside a fresh TestGame per test, whose network() gives a controller the
 * tests activate at the origin, with a cable at (1,0,0) and a chest at (2,0,0). Tests place
 * blocks, advance ticks and assert on grid links, power, stored items, controller messages and the
 * screen. Static AppEngConfiguration fields that a test changes are put back in a finally block,
 * since they outlive the test.
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.api.config.CondenserOutput;
import appeng.api.config.PowerUnits;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngTile;
import appeng.example.ExampleCell;
import appeng.me.block.BlockChest;
import appeng.me.block.BlockCondenser;
import appeng.me.block.BlockColorlessCable;
import appeng.me.block.BlockController;
import appeng.me.block.BlockTerminal;
import appeng.me.container.ContainerController;
import appeng.me.gui.GuiController;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileColorlessCable;
import appeng.me.tile.TileCondenser;
import appeng.me.tile.TileController;
import appeng.me.tile.TileTerminal;
import appeng.util.Platform;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import buildcraft.api.power.PowerHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeDirection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import universalelectricity.core.electricity.ElectricityPack;

public class NetworkTest
{

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestGame game;
	TileController tc;

	@Before
	public void start() throws Exception
	{
		game = new TestGame(tmp.getRoot());
		tc = game.network();
	}

	@Test
	public void theControllerLinksPowersAndStores() throws Exception
	{
		TileTerminal term = game.place(1, 1, 0, BlockTerminal.class);
		TileColorlessCable cable = (TileColorlessCable) game.world.func_72796_p(1, 0, 0);
		// After two ticks, the terminal at (1,1,0) and the chest are expected to have joined tc's
		// grid and to be powered.
		game.tick(2);
		TileChest chest = (TileChest) game.world.func_72796_p(2, 0, 0);
		assertSame(tc, term.getGrid());
		assertSame(tc, chest.getGrid());
		assertTrue(term.isPowered() && chest.isPowered());
		assertTrue(cable.isBlinking());

		// A null remainder means all 20 fitted; they land in the chest's first cell and show as
		// one 20-item entry in the network list.
		assertNull(Platform.addItems(tc.getNetworkInventory(), new ItemStack(Item.field_77702_n, 20)));
		assertEquals(20, chest.getCellArray().get(0).countOfItemType(appeng.util.AEItemStack.create(new ItemStack(Item.field_77702_n))));
		assertEquals(20, tc.getNetworkInventory().getAvailableItems().getItems().get(0).field_77994_a);

		// Acting on the cable's position cuts the chest and terminal off: one tick later they have
		// no grid or power, and even a single item comes back unstored.
		game.world.func_94571_i(1, 0, 0);
		game.tick(1);
		assertNull(chest.getGrid());
		assertNull(term.getGrid());
		assertFalse(chest.isPowered());
		assertNotNull(Platform.addItems(tc.getNetworkInventory(), new ItemStack(Item.field_77702_n, 1)));
	}

	@Test
	public void aSecondControllerIsAConflict() throws Exception
	{
		// A second controller at (2,1,0), joined through a cable at (1,1,0), puts tc into conflict
		// and leaves both the chest and the other controller unpowered; once it is gone, tc is
		// Online again.
		TileController other = game.place(2, 1, 0, BlockController.class);
		game.place(1, 1, 0, BlockColorlessCable.class);
		game.tick(2);
		assertTrue(tc.getMsg().startsWith("{Controller Conflict}"));
		assertFalse(((TileChest) game.world.func_72796_p(2, 0, 0)).isPowered());
		assertFalse(other.isPowered());

		game.world.func_94571_i(2, 1, 0);
		game.tick(2);
		assertTrue(tc.getMsg().startsWith("{Online}"));
		assertTrue(((TileChest) game.world.func_72796_p(2, 0, 0)).isPowered());
	}

	@Test
	public void powerComesInThroughEachPathAndRunsOut() throws Exception
	{
		TileController empty = game.place(0, 5, 0, BlockController.class);
		game.tick(1);
		assertFalse(empty.isPowered());
		assertTrue(empty.getMsg().contains("{Offline}") && empty.getMsg().contains("{Power is low}"));

		// Worked numbers: 10 units in returns 0 and stores 20; the 2-by-1 pack adds 10, giving 30;
		// the 4 given to the BuildCraft receiver show up only after a tick, raising the store to
		// 50.
		assertEquals(0, empty.injectEnergyUnits(ForgeDirection.UP, 10), 0);
		assertEquals(20, empty.storedPower, 0);
		empty.receiveElectricity(ForgeDirection.UP, new ElectricityPack(2, 1), true);
		assertEquals(30, empty.storedPower, 0);
		empty.getPowerReceiver(ForgeDirection.UP).receiveEnergy(PowerHandler.Type.ENGINE, 4, ForgeDirection.UP);
		game.tick(1);
		assertEquals(50, empty.storedPower, 0);
		assertTrue(empty.isPowered());
		// Offered 9990 with 50 stored, the controller returns 40 and is then full.
		assertEquals(40, empty.addMEPower(9990), 0);
		assertEquals(empty.maxStoredPower, empty.storedPower, 0);

		AppEngConfiguration.requirePower = false;
		try
		{
			// While requirePower is off, a new controller is powered at once and addMEPower(5)
			// returns all 5.
			TileController none = game.place(0, 8, 0, BlockController.class);
			game.tick(1);
			assertTrue(none.isPowered());
			assertEquals(5, none.addMEPower(5), 0);
		}
		finally
		{
			AppEngConfiguration.requirePower = true;
		}
	}

	@Test
	public void cellsDrawEnergyByTheirSize() throws Exception
	{
		IMEInventoryHandler k4 = new MEInventoryHandler(new ExampleCell(10)) {

			@Override
			public long totalBytes()
			{
				return 4096;
			}
		};
		List<IMEInventoryHandler> cells = Arrays.asList(k4, k4, new MEInventoryHandler(new ExampleCell(10)));
		// Two handlers reporting 4096 bytes, plus a plain ExampleCell(10) handler, cost exactly
		// twice tier2Power.
		assertEquals(2 * AppEngConfiguration.tier2Power, tc.getStoragePowerUsage(cells), 0);

		TileChest chest = (TileChest) game.world.func_72796_p(2, 0, 0);
		chest.func_70299_a(0, null);
		game.tick(1);
		float before = tc.storedPower;
		// With the chest's slot 0 emptied and one tick to settle, a further tick leaves
		// storedPower unchanged.
		game.tick(1);
		assertEquals(before, tc.storedPower, 0);
	}

	static List<String> sorted(List<ItemStack> parts)
	{
		List<String> s = new ArrayList<String>();
		for (ItemStack is : parts)
			s.add(is.toString());
		Collections.sort(s);
		return s;
	}

	@Test
	public void theClientsCopiesOfTilesGetWhatTheirScreensRead() throws Exception
	{
		TileCondenser cond = game.place(5, 5, 5, BlockCondenser.class);
		cond.func_70299_a(0, new ItemStack(Item.field_77702_n, 7));
		cond.getConfigManager().setConfiguration("CondenserOutput", "Singularity");
		AppEngTile[] servers = { tc, cond }, copies = new AppEngTile[2];
		for (int i = 0; i < 2; i++)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Each server tile writes its packet to bytes, a new instance of the same class reads
			// them back, and the copy must report what the screens read.
			servers[i].configureTilePacket(new DataOutputStream(bytes));
			copies[i] = servers[i].getClass().newInstance();
			copies[i].func_70308_a(game.world);
			copies[i].handleTilePacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		}
		TileController client = (TileController) copies[0];
		assertEquals(tc.getMsg(), client.getMsg());
		assertEquals(sorted(tc.getParts()), sorted(client.getParts()));
		assertEquals(CondenserOutput.Singularity, ((TileCondenser) copies[1]).getConfigManager().getSetting("CondenserOutput"));
		// The matter energy of 7 comes from the 7 items put in the condenser's slot 0.
		assertEquals(7, ((TileCondenser) copies[1]).getMatterEnergy(), 0);
	}

	@Test
	public void theControllerScreenShowsStatusPartsAndUnits() throws Exception
	{
		game.place(1, 1, 0, BlockColorlessCable.class);
		game.place(1, 2, 0, BlockTerminal.class);
		game.tick(2);
		assertTrue(game.activate(0, 0, 0));
		assertTrue(game.player.field_71070_bA instanceof ContainerController);
		GuiController gui = (GuiController) game.host.client.field_71462_r;

		String[] lines = tc.getMsg().split("\n");
		assertEquals("{Online}", lines[0]);
		assertEquals("{Energy Used}: 0.0 AE{Units / t}", lines[1]);
		int cables = 0;
		for (ItemStack part : tc.getParts())
			if (part.field_77993_c == game.mod.blkCables.field_71990_ca)
				cables = part.field_77994_a;
		// Four kinds of part; the cables at (1,0,0) and (1,1,0) count as one kind of 2.
		assertEquals(4, tc.getParts().size());
		assertEquals(2, cables);

		File cfg = new File(tmp.getRoot(), "config/AppEng.cfg");
		try
		{
			// A left click at (-17, 9) steps AE to MJ and saves it to the config file under the
			// temporary root; two right clicks then go from MJ to UE.
			gui.click(-17, 9, 0);
			assertEquals(PowerUnits.MJ, AppEngConfiguration.defaultUnits);
			assertTrue(new String(Files.readAllBytes(cfg.toPath())).contains("general.defaultUnits=MJ"));
			gui.click(-17, 9, 1);
			gui.click(-17, 9, 1);
			assertEquals(PowerUnits.UE, AppEngConfiguration.defaultUnits);
		}
		finally
		{
			AppEngConfiguration.defaultUnits = PowerUnits.AE;
		}
	}
}

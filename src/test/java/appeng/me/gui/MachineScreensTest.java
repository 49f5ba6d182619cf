/*
 * Exercises the condenser and partitioner through TestGame: activating blocks, clicking slots and
 * buttons on the client screen, and saving and loading tiles. Component is another mod's storage
 * component, used here as the condenser's upgrade. enableShiftInCondenser is static config, so it
 * is reset after each test.
 */
package appeng.me.gui;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.api.config.CondenserOutput;
import appeng.api.config.EnableDisable;
import appeng.api.me.items.IStorageComponent;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.registries.AppEngCellRegistry;
import appeng.me.block.BlockCondenser;
import appeng.me.block.BlockPreformatter;
import appeng.me.tile.TileCondenser;
import appeng.me.tile.TilePartitioner;
import appeng.util.AEItemStack;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

/**
 * The condenser and partitioner screens, as the player opens and uses them.
 */
public class MachineScreensTest
{

	// a storage component of another mod
	static class Component extends Item implements IStorageComponent
	{

		/**
		 * Item id 3070; it counts every stack as a storage component.
		 */
		Component()
		{
			super(3070);
		}

		@Override
		public boolean isStorageComponent(ItemStack is)
		{
			return true;
		}
	}

	static final Item COMPONENT = new Component();

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	TestGame game;
	EntityPlayerMP p;
	ItemStack[] inv;

	@Before
	public void start() throws Exception
	{
		game = new TestGame(dir.getRoot());
		p = game.player;
		// The player's main inventory array, so tests can set slots directly.
		inv = p.field_71071_by.field_70462_a;
	}

	@After
	public void restore()
	{
		AppEngConfiguration.enableShiftInCondenser = EnableDisable.Enabled;
	}

	private CondenserOutput mode(TileCondenser tc)
	{
		return (CondenserOutput) tc.getConfigManager().getSetting("CondenserOutput");
	}

	@Test
	public void condenserTakesOneComponentDestroysItemsAndStepsItsMode() throws Exception
	{
		TileCondenser tc = game.place(0, 0, 0, BlockCondenser.class);
		inv[0] = new ItemStack(COMPONENT, 2);
		// With func_70095_a(true), two activations take only one of the two components and open no
		// screen.
		p.func_70095_a(true);
		assertTrue(game.activate(0, 0, 0));
		assertTrue(game.activate(0, 0, 0));
		assertEquals(1, inv[0].field_77994_a);
		assertNull(p.field_71070_bA);

		p.func_70095_a(false);
		inv[0] = new ItemStack(TestGame.ITEM, 10);
		game.activate(0, 0, 0);
		GuiCondenser gui = (GuiCondenser) game.host.client.field_71462_r;
		// Shift-clicking container slot 28, which is inventory slot 0, condenses all 10 items into
		// 10 matter energy.
		gui.clickSlot(gui.field_74193_d.func_75139_a(28), 0, true);
		assertNull(inv[0]);
		assertEquals(10, tc.getMatterEnergy(), 0);

		// Cleared so the check below sees only the block update from the mode change.
		game.world.markedForUpdate.clear();
		// Stepping forward sets MatterBalls on the tile after a tick, with 256 required power, and
		// the button shows the same mode.
		gui.useButton(gui.mode, false);
		game.tick(1);
		assertEquals(CondenserOutput.MatterBalls, mode(tc));
		assertEquals(256, tc.getRequiredPower(), 0);
		assertEquals(CondenserOutput.MatterBalls, gui.mode.current);
		assertTrue(game.world.markedForUpdate.contains(Arrays.asList(0, 0, 0)));

		// This button turns shift-click off and writes that to the config file; a second
		// shift-click then leaves the 10 items in place and the energy at 10.
		gui.useButton(gui.shiftClick, false);
		String cfg = new String(Files.readAllBytes(new File(dir.getRoot(), "config/AppEng.cfg").toPath()));
		assertTrue(cfg.contains("enableShiftInCondenser=Disabled"));
		inv[0] = new ItemStack(TestGame.ITEM, 10);
		gui.clickSlot(gui.field_74193_d.func_75139_a(28), 0, true);
		assertEquals(10, inv[0].field_77994_a);
		assertEquals(10, tc.getMatterEnergy(), 0);
	}

	@Test
	public void condenserModeWrapsPastEitherEnd() throws Exception
	{
		TileCondenser tc = game.place(0, 0, 0, BlockCondenser.class);
		game.activate(0, 0, 0);
		GuiCondenser gui = (GuiCondenser) game.host.client.field_71462_r;
		// Backward from the starting mode wraps to Singularity, and forward from there wraps to
		// Trash, which needs no power.
		gui.useButton(gui.mode, true);
		game.tick(1);
		assertEquals(CondenserOutput.Singularity, mode(tc));
		gui.useButton(gui.mode, false);
		game.tick(1);
		assertEquals(CondenserOutput.Trash, mode(tc));
		assertEquals(0, tc.getRequiredPower(), 0);
		// At x = 100 the click leaves the mode at Trash.
		p.func_70107_b(100, 0, 0);
		gui.useButton(gui.mode, false);
		game.tick(1);
		assertEquals(CondenserOutput.Trash, mode(tc));
	}

	@Test
	public void partitionerScreenShowsTheNameOfTheCellPutIn()
	{
		TilePartitioner tp = game.place(0, 0, 0, BlockPreformatter.class);
		assertTrue(game.activate(0, 0, 0));
		GuiPreformatter gui = (GuiPreformatter) game.host.client.field_71462_r;
		// One cell slot, 63 type slots and the 36 player slots; the name field starts empty.
		assertEquals(1 + 63 + 36, p.field_71070_bA.field_75151_b.size());
		assertEquals("", gui.name.func_73781_b());

		// The game's client runs a click on its own container too; the stand-in runs only the
		// server's, so the client's is run here instead.
		p.field_71071_by.func_70437_b(game.cell());
		FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			gui.field_74193_d.func_75144_a(0, 0, 0, p);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		}
		// After the client-side click, the cell from the cursor sits in the cell slot and the name
		// field reads unnamed.
		assertNotNull(tp.cellinv.func_70301_a(0));
		assertEquals("unnamed", gui.name.func_73781_b());
	}

	@Test
	public void partitionerCellSlotRefusesOtherItems()
	{
		TilePartitioner tp = game.place(0, 0, 0, BlockPreformatter.class);
		game.activate(0, 0, 0);
		GuiPreformatter gui = (GuiPreformatter) game.host.client.field_71462_r;
		p.field_71071_by.func_70437_b(new ItemStack(TestGame.ITEM));
		// The cell slot refuses a plain item both from the cursor and from a shift-click of
		// inventory slot 0 (container slot 91); the cursor keeps its item and all 3 stay.
		gui.clickSlot(gui.field_74193_d.func_75139_a(0), 0, false);
		inv[0] = new ItemStack(TestGame.ITEM, 3);
		gui.clickSlot(gui.field_74193_d.func_75139_a(1 + 63 + 27), 0, true);
		assertNull(tp.cellinv.func_70301_a(0));
		assertNotNull(p.field_71071_by.func_70445_o());
		assertEquals(3, inv[0].field_77994_a);
	}

	@Test
	public void partitionerLetsTheCellAcceptOnlyTheKindsSet()
	{
		game.place(0, 0, 0, BlockPreformatter.class);
		game.activate(0, 0, 0);
		GuiPreformatter gui = (GuiPreformatter) game.host.client.field_71462_r;
		ItemStack cell = game.cell();
		p.field_71071_by.func_70437_b(cell);
		gui.clickSlot(gui.field_74193_d.func_75139_a(0), 0, false);
		p.field_71071_by.func_70437_b(new ItemStack(Item.field_77702_n));
		// A diamond put in type slot 5 limits the cell's handler to diamonds.
		gui.clickSlot(gui.field_74193_d.func_75139_a(5), 0, false);
		IMEInventoryHandler h = AppEngCellRegistry.getCellHandler(cell);
		assertTrue(h.canAccept(AEItemStack.create(new ItemStack(Item.field_77702_n))));
		assertFalse(h.canAccept(AEItemStack.create(new ItemStack(TestGame.ITEM))));
	}

	@Test
	public void condenserAndPartitionerKeepWhatTheyHoldWhenSaved()
	{
		TileCondenser tc = new TileCondenser();
		tc.upgrade(new ItemStack(COMPONENT));
		tc.func_70299_a(0, new ItemStack(TestGame.ITEM, 5));
		tc.getConfigManager().setConfiguration("CondenserOutput", "Singularity");
		TilePartitioner tp = new TilePartitioner();
		tp.cellinv.func_70299_a(0, game.cell());
		tp.types.func_70299_a(62, new ItemStack(TestGame.ITEM));
		NBTTagCompound c = new NBTTagCompound();
		tc.func_70310_b(c);
		// Both tiles write into one compound and each reads back its own data, so their keys must
		// not collide.
		tp.func_70310_b(c);

		tc = new TileCondenser();
		tc.func_70307_a(c);
		// Reloaded, the condenser refuses a second upgrade and keeps its 5 matter energy and its
		// Singularity mode, with 256000 required power.
		assertFalse(tc.upgrade(new ItemStack(COMPONENT)));
		assertEquals(5, tc.getMatterEnergy(), 0);
		assertEquals(256000, tc.getRequiredPower(), 0);
		tp = new TilePartitioner();
		tp.func_70307_a(c);
		assertEquals(TestGame.CELL, tp.cellinv.func_70301_a(0).func_77973_b());
		assertEquals(TestGame.ITEM, tp.types.func_70301_a(62).func_77973_b());
	}
}

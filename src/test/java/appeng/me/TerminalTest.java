/*
 * Opens terminals on a network seeded with 100 diamonds and 5 TestGame.ITEM. It then drives the
 * client screen with clicks and typing and checks what lands on the cursor, in the player
 * inventory and in the network.
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.api.IAEItemStack;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.me.block.BlockController;
import appeng.me.block.BlockCraftingTerminal;
import appeng.me.block.BlockTerminal;
import appeng.me.container.ContainerTerminal;
import appeng.me.gui.GuiTerminal;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import java.util.Arrays;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapelessRecipes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TerminalTest
{

	static final ItemStack DIAMOND = new ItemStack(Item.field_77702_n);

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestGame game;
	TileController tc;
	InventoryPlayer inv;

	@Before
	public void start() throws Exception
	{
		game = new TestGame(tmp.getRoot());
		tc = game.network();
		inv = game.player.field_71071_by;
		Platform.addItems(tc.getNetworkInventory(), new ItemStack(Item.field_77702_n, 100));
		Platform.addItems(tc.getNetworkInventory(), new ItemStack(TestGame.ITEM, 5));
	}

	long stored(ItemStack is)
	{
		return tc.getNetworkInventory().countOfItemType(AEItemStack.create(is));
	}

	/**
	 * Places the terminal at (1,1,0), ticks twice before activating it and once after, and returns
	 * the screen the client now shows.
	 */
	GuiTerminal open(Class kind) throws Exception
	{
		game.place(1, 1, 0, kind);
		game.tick(2);
		assertTrue(game.activate(1, 1, 0));
		game.tick(1);
		return (GuiTerminal) game.host.client.field_71462_r;
	}

	@Test
	public void theTerminalListsAndHandsOutItems() throws Exception
	{
		GuiTerminal gui = open(BlockTerminal.class);
		ContainerTerminal client = (ContainerTerminal) gui.field_74193_d;
		assertTrue(game.player.field_71070_bA instanceof ContainerTerminal);
		assertTrue(tc.getViewers().contains(game.player));
		NetworkedIMEI list = client.GetNetworkIME();
		assertEquals(2, list.func_70302_i_());
		assertEquals(100, list.getAEStack(0).getStackSize());

		gui.clickSlot(client.func_75139_a(0), 0, false);
		game.tick(1);
		// Left-clicking the 100 diamonds puts a full 64 on the cursor and leaves 36 listed.
		assertEquals(64, inv.func_70445_o().field_77994_a);
		assertEquals(36, list.getAEStack(0).getStackSize());
		// Clicking the other entry while holding diamonds puts them back, so the cursor is empty
		// and all 100 are stored.
		gui.clickSlot(client.func_75139_a(1), 0, false);
		game.tick(1);
		assertNull(inv.func_70445_o());
		assertEquals(100, stored(DIAMOND));

		inv.func_70299_a(0, new ItemStack(TestGame.ITEM, 10));
		// Container slot 72 holds inventory slot 0; the shift-click moves its 10 items in, for 5 +
		// 10 = 15.
		gui.clickSlot(client.func_75139_a(45 + 27), 0, true);
		assertNull(inv.func_70301_a(0));
		assertEquals(15, stored(new ItemStack(TestGame.ITEM)));

		for (char c : "TEST".toCharArray())
			gui.type(c, 0);
		assertEquals(1, list.func_70302_i_());
		assertEquals(TestGame.ITEM, list.func_70301_a(0).func_77973_b());
	}

	@Test
	public void clicksTakeAStackHalfOrIntoTheInventoryAsRoomAllows() throws Exception
	{
		GuiTerminal gui = open(BlockTerminal.class);
		ContainerTerminal client = (ContainerTerminal) gui.field_74193_d;
		// A right click takes half, 32 of the 100; the cursor is then cleared, so those 32 leave
		// the network.
		gui.clickSlot(client.func_75139_a(0), 1, false);
		game.tick(1);
		assertEquals(32, inv.func_70445_o().field_77994_a);
		inv.func_70437_b(null);

		gui.clickSlot(client.func_75139_a(1), 1, true);
		game.tick(1);
		// A shift right-click on the 5 test items puts 3 into inventory slot 0.
		assertEquals(3, inv.func_70301_a(0).field_77994_a);

		for (int i = 0; i < 36; i++)
			inv.func_70299_a(i, new ItemStack(TestGame.CELL));
		gui.clickSlot(client.func_75139_a(0), 0, true);
		game.tick(1);
		// With all 36 slots filled with cells, the shift-click moves nothing, so 100 - 32 = 68
		// stay stored.
		assertEquals(68, stored(DIAMOND));
	}

	@Test
	public void theListScrollsOverTheRowsThatDoNotFit() throws Exception
	{
		for (int d = 1; d <= 48; d++)
			Platform.addItems(tc.getNetworkInventory(), new ItemStack(TestGame.ITEM, 1, d));
		GuiTerminal gui = open(BlockTerminal.class);
		NetworkedIMEI list = ((ContainerTerminal) gui.field_74193_d).GetNetworkIME();
		IAEItemStack tenth = list.getAEStack(9);
		// The 2 seeded kinds plus 48 damage values make 50 entries, at indices 0 to 49.
		assertNull(list.getAEStack(50));
		gui.click(125 + 180, 18 + 18 + 89, 0);
		// The scroll click moves by 9 entries: the tenth is now first, and 50 - 9 = 41 remain, the
		// last at index 40.
		assertSame(tenth, list.getAEStack(0));
		assertNotNull(list.getAEStack(40));
		assertNull(list.getAEStack(41));
	}

	@Test
	public void aClosedTerminalGetsNoMoreOfItsNetworksList() throws Exception
	{
		// Typing with key code 1 closes this terminal. A second network at (10,0,0) with its own
		// terminal is then opened, and an item added to tc afterwards must not reach that list nor
		// keep the player among tc's viewers.
		open(BlockTerminal.class).type((char) 0, 1);
		TileController other = game.place(10, 0, 0, BlockController.class);
		other.addMEPower(100);
		game.place(11, 0, 0, BlockTerminal.class);
		game.tick(2);
		game.activate(11, 0, 0);
		game.tick(1);
		NetworkedIMEI list = ((ContainerTerminal) ((GuiTerminal) game.host.client.field_71462_r).field_74193_d).GetNetworkIME();
		Platform.addItems(tc.getNetworkInventory(), new ItemStack(TestGame.ITEM, 1));
		game.tick(1);
		assertFalse(tc.getViewers().contains(game.player));
		assertEquals(0, list.func_70302_i_());
	}

	@Test
	public void aTerminalWithoutControllerSaysSo() throws Exception
	{
		IGridTileEntity te = game.place(5, 5, 5, BlockTerminal.class);
		game.tick(2);
		assertTrue(game.activate(5, 5, 5));
		// Activation is handled but opens no container, only a NoController chat message; a
		// container built directly has no real inventory.
		assertNull(game.player.field_71070_bA);
		assertEquals(Arrays.asList("ChatMsg.NoController"), game.player.chat);
		assertNull(new ContainerTerminal(game.player.field_71071_by, te, true).GetNetworkIME().realInv);
	}

	@Test
	public void theCraftingTerminalCraftsFromTheNetworkAndClearsItsGrid() throws Exception
	{
		CraftingManager.func_77594_a().func_77592_b().add(new ShapelessRecipes(new ItemStack(Item.field_77702_n, 2), Arrays.asList(new ItemStack(TestGame.ITEM))));
		GuiTerminal gui = open(BlockCraftingTerminal.class);
		ContainerTerminal client = (ContainerTerminal) gui.field_74193_d;

		inv.func_70437_b(new ItemStack(TestGame.ITEM));
		gui.clickSlot(client.func_75139_a(28), 0, false);
		assertEquals(2, client.func_75139_a(27).func_75211_c().field_77994_a);

		// Taking the output gives 2 diamonds and refills grid slot 28 from the network, leaving 5
		// - 1 = 4.
		gui.clickSlot(client.func_75139_a(27), 0, false);
		game.tick(1);
		assertEquals(2, inv.func_70445_o().field_77994_a);
		assertEquals(TestGame.ITEM, client.func_75139_a(28).func_75211_c().func_77973_b());
		assertEquals(4, stored(new ItemStack(TestGame.ITEM)));
		inv.func_70437_b(null);

		gui.clickSlot(client.func_75139_a(27), 0, true);
		game.tick(1);
		// Shift-clicking crafts until supply runs out: the grid item plus the 4 stored make 5
		// crafts, or 10 diamonds.
		assertEquals(10, inv.func_70301_a(0).field_77994_a);
		assertNull(client.func_75139_a(28).func_75211_c());

		Platform.addItems(tc.getNetworkInventory(), new ItemStack(TestGame.CELL, 899));
		client.func_75139_a(29).func_75215_d(new ItemStack(TestGame.ITEM, 3));
		gui.click(125 + 81, 4 + 81, 0);
		game.tick(1);
		// Of the 3 items in slot 29, the click at (206, 85) returns 1 to the network and 2 to
		// inventory slot 1.
		assertNull(client.func_75139_a(29).func_75211_c());
		assertEquals(1, stored(new ItemStack(TestGame.ITEM)));
		assertEquals(2, inv.func_70301_a(1).field_77994_a);
	}
}

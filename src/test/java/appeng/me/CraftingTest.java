/*
 * Checks autocrafting through the controller. setUp registers a recipe in which two test items
 * make two diamonds. A helper builds a one-assembler chamber that holds the matching pattern, and
 * requests then flow from terminal screens, direct controller calls or interfaces into jobs that
 * wait for materials and power. The crafting monitor's paging and sub-job cancelling are covered
 * too. Other tests cover an interface that hands ingredients to an outside one-slot machine and
 * waits for the outputs, and an interface that keeps its export slot stocked from the network.
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.api.me.util.IAssemblerPattern;
import appeng.common.AppEngInternalInventory;
import appeng.common.network.packets.PacketRequest;
import appeng.me.block.BlockAssembler;
import appeng.me.block.BlockAssemblerFieldWall;
import appeng.me.block.BlockColorlessCable;
import appeng.me.block.BlockCraftingMonitor;
import appeng.me.block.BlockInterface;
import appeng.me.block.BlockTerminal;
import appeng.me.container.ContainerCrafting;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.container.ContainerInterface;
import appeng.me.container.ContainerTerminal;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.Crafting;
import appeng.me.gui.GuiCrafting;
import appeng.me.gui.GuiCraftingMonitor;
import appeng.me.gui.GuiTerminal;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileController;
import appeng.me.tile.TileInterfaceBase;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CraftingTest
{

	static final ItemStack DIAMOND = new ItemStack(Item.field_77702_n), ITEM = new ItemStack(TestGame.ITEM);

	// an ingredient that names a container but has none left to give back
	static final ItemStack USED_UP = new ItemStack(new Item(3102) {

		// Answering true is what makes this item claim a container for the crafting code to give
		// back.
		@Override
		public boolean func_77634_r()
		{
			return true;
		}
	});

	/**
	 * A machine of another mod beside the interface: one slot.
	 */
	public static class Machine extends TileEntity implements IInventory
	{

		/**
		 * The single slot the interface fills. Every inventory call below is passed on to it.
		 */
		final AppEngInternalInventory inv = new AppEngInternalInventory(null, 1);

		public int func_70302_i_() { return 1; }
		public ItemStack func_70301_a(int s) { return inv.func_70301_a(s); }
		public ItemStack func_70298_a(int s, int n) { return inv.func_70298_a(s, n); }
		public void func_70299_a(int s, ItemStack is) { inv.func_70299_a(s, is); }
		public int func_70297_j_() { return 64; }
		public boolean func_70300_a(EntityPlayer p) { return true; }
		public boolean func_94041_b(int s, ItemStack is) { return true; }
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestGame game;
	TileController tc;

	@Before
	public void start() throws Exception
	{
		game = new TestGame(tmp.getRoot());
		// The recipe is 1 wide and 2 tall: two test items give two diamonds. It is added before
		// the network is built.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(1, 2, new ItemStack[] { ITEM, ITEM }, new ItemStack(Item.field_77702_n, 2)));
		tc = game.network();
	}

	long stored(ItemStack is)
	{
		return tc.getNetworkInventory().countOfItemType(AEItemStack.create(is));
	}

	void add(ItemStack is, int n)
	{
		// The stack is copied before its size is set, so the shared DIAMOND and ITEM templates
		// keep their size.
		ItemStack c = is.func_77946_l();
		c.field_77994_a = n;
		Platform.addItems(tc.getNetworkInventory(), c);
	}

	/**
	 * A chamber of walls north of the controller, through a cable, around one assembler that
	 * holds the pattern for 2 diamonds.
	 */
	void chamber()
	{
		// The cable at z 1 links the controller to a 3x3x3 box at z 2 to 4, and the box's centre
		// (0,0,3) is the assembler. Three ticks let the chamber form and its pattern register.
		game.place(0, 0, 1, BlockColorlessCable.class);
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = 2; z <= 4; z++)
					game.place(x, y, z, x == 0 && y == 0 && z == 3 ? BlockAssembler.class : BlockAssemblerFieldWall.class);
		((TileAssembler) game.world.func_72796_p(0, 0, 3)).func_70299_a(0, PatternsTest.encoded(2, 3));
		game.tick(3);
	}

	@Test
	public void aTerminalRequestIsCraftedByTheAssemblers() throws Exception
	{
		chamber();
		add(ITEM, 4);
		game.place(1, 1, 0, BlockTerminal.class);
		game.tick(2);
		game.activate(1, 1, 0);
		game.tick(1);
		GuiTerminal term = (GuiTerminal) game.host.client.field_71462_r;
		ContainerTerminal client = (ContainerTerminal) term.field_74193_d;
		// With 4 test items stored and the chamber formed, the terminal marks diamonds as
		// craftable.
		assertTrue(client.GetNetworkIME().getAEStack(0).isCraftable());

		term.clickSlot(client.func_75139_a(0), 0, false);
		game.tick(1);
		GuiCrafting gui = (GuiCrafting) game.host.client.field_71462_r;
		assertTrue(game.player.field_71070_bA instanceof ContainerCrafting);
		assertTrue(Platform.isSameItem(DIAMOND, gui.field_74193_d.func_75139_a(0).func_75211_c()));
		// The default amount is erased, 3 is typed and the request is confirmed. One craft gives 2
		// diamonds, which is short of 3, so two crafts run. They use all 4 items and store 4
		// diamonds.
		gui.type((char) 8, 14);
		gui.type('3', 4);
		gui.type('\n', 28);
		game.tick(1);
		assertTrue(game.player.field_71070_bA instanceof ContainerTerminal);
		assertEquals(1, tc.getJobList().size());

		game.tick(8);
		assertEquals(4, stored(DIAMOND));
		assertEquals(0, stored(ITEM));
		assertTrue(tc.getJobList().isEmpty());

		game.activate(1, 1, 0);
		// The terminal is reopened and slot 0 is clicked with button 2, and an empty request
		// packet is also sent. Neither adds a job, and the terminal stays open.
		game.player.field_71070_bA.func_75144_a(0, 2, 0, game.player);
		PacketDispatcher.sendPacketToServer(new PacketRequest(new NBTTagCompound()).getPacket());
		game.tick(1);
		assertTrue(game.player.field_71070_bA instanceof ContainerTerminal);
		assertTrue(tc.getJobList().isEmpty());
	}

	@Test
	public void missingMaterialsAreWaitedForAndEachCraftTakesEnergy() throws Exception
	{
		chamber();
		// With no test items in the network, the 2-diamond job waits on one prerequisite for the
		// missing ingredient.
		CraftRequest job = tc.craftingRequest(new ItemStack(Item.field_77702_n, 2));
		game.tick(1);
		assertEquals(1, job.getPrereqs().size());
		assertTrue(Platform.isSameItem(ITEM, job.getPrereqs().get(0).getRequest()));

		// A cell has no pattern, so this job simply waits. Adding two cells fulfils it: the job
		// leaves the list with amount 0.
		CraftRequest none = tc.craftingRequest(new ItemStack(TestGame.CELL, 2));
		assertEquals(2, tc.getJobList().size());
		add(new ItemStack(TestGame.CELL), 2);
		assertTrue(tc.getJobList().size() == 1 && none.getAmount() == 0);

		add(ITEM, 2);
		// With only 7 power, five ticks craft nothing. Adding 100 power lets the craft finish in
		// one tick.
		tc.storedPower = 7;
		game.tick(5);
		assertEquals(0, stored(DIAMOND));
		tc.addMEPower(100);
		game.tick(1);
		assertEquals(2, stored(DIAMOND));
		assertTrue(tc.getJobList().isEmpty());

		// A one-slot recipe and pattern are built on the item that claims a container. Crafting
		// directly makes 1 diamond, for 2 + 1 = 3, and consumes the ingredient with nothing given
		// back.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(1, 1, new ItemStack[] { USED_UP }, DIAMOND));
		AssemblerPatternInventory api = AssemblerPatternInventory.getAssemblerPattern(new ItemStack(PatternsTest.PATTERN));
		api.encodePattern(new ItemStack[] { USED_UP, null, null, null, null, null, null, null, null }, DIAMOND);
		add(USED_UP, 1);
		assertEquals(1, Crafting.craftItem(game.world, tc, api, tc.getNetworkInventory(), new ItemList(), null, new ArrayList(), null));
		assertEquals(3, stored(DIAMOND));
		assertEquals(0, stored(USED_UP));
	}

	@Test
	public void theMonitorPagesJobsAndCancelsASubJob() throws Exception
	{
		chamber();
		tc.craftingRequest(new ItemStack(Item.field_77702_n, 2));
		tc.craftingRequest(new ItemStack(TestGame.CELL, 3));
		game.place(1, 1, 0, BlockCraftingMonitor.class);
		game.tick(2);
		assertTrue(game.activate(1, 1, 0));
		game.tick(1);
		GuiCraftingMonitor gui = (GuiCraftingMonitor) game.host.client.field_71462_r;
		ContainerCraftingMonitor client = (ContainerCraftingMonitor) gui.field_74193_d;
		assertEquals(2, gui.maxPages);
		assertTrue(Platform.isSameItem(DIAMOND, client.func_75139_a(0).func_75211_c()));
		// Slot 19 shows the sub-job for the ingredient, 2 test items for the 2-diamond job.
		assertEquals(2, client.func_75139_a(19).func_75211_c().field_77994_a);

		gui.clickSlot(client.func_75139_a(19), 0, false);
		// Server packets are delivered at once instead of on a tick. Clicking the sub-job cancels
		// it, so the first job has no prerequisites left.
		NetworkRegistry.instance().deliver(Side.SERVER);
		assertTrue(tc.getCraftingJobs().get(0).getPrereqs().isEmpty());

		// The next-page button is found from a 176x210 panel centred on screen: 48 pixels in from
		// its right edge and 54 up from its bottom. Pressing it moves to page 1, the cell job.
		int x = (gui.field_73880_f - 176) / 2 + 176 - 48, y = (gui.field_73881_g - 210) / 2 + 210 - 54;
		gui.click(x, y, 0);
		game.tick(1);
		assertTrue(Platform.isSameItem(new ItemStack(TestGame.CELL), client.func_75139_a(0).func_75211_c()));
		assertEquals(1, gui.pageNumber);
	}

	@Test
	public void nextReachesTheOtherItemPastTwoJobsOfOne() throws Exception
	{
		for (ItemStack is : new ItemStack[] { DIAMOND, ITEM, DIAMOND })
			tc.craftingRequest(is.func_77946_l());
		game.place(1, 1, 0, BlockCraftingMonitor.class);
		game.tick(2);
		game.activate(1, 1, 0);
		game.tick(1);
		GuiCraftingMonitor gui = (GuiCraftingMonitor) game.host.client.field_71462_r;
		// Three jobs for two kinds of item give only two pages. Next goes from diamonds straight
		// to the test item, past the second diamond job.
		assertEquals(2, gui.maxPages);
		gui.click((gui.field_73880_f - 176) / 2 + 176 - 48, (gui.field_73881_g - 210) / 2 + 210 - 54, 0);
		game.tick(1);
		assertTrue(Platform.isSameItem(ITEM, gui.field_74193_d.func_75139_a(0).func_75211_c()));
	}

	@Test
	public void anOutsidePatternRequestsWhatTheNetworkLacks() throws Exception
	{
		chamber();
		TileInterfaceBase ti = game.place(1, 1, 0, BlockInterface.class);
		Machine m = new Machine();
		game.world.func_72837_a(1, 2, 0, m);
		ItemStack pattern = new ItemStack(PatternsTest.PATTERN);
		// The interface's pattern turns one diamond into a cell.
		AssemblerPatternInventory.getAssemblerPattern(pattern).encodePattern(new ItemStack[] { DIAMOND, null, null, null, null, null, null, null, null }, new ItemStack(TestGame.CELL));
		ti.Crafting.func_70299_a(0, pattern);
		add(ITEM, 2);
		game.tick(2);
		tc.craftingRequest(new ItemStack(TestGame.CELL));
		// The network has no diamond for the cell, so the chamber crafts 2 diamonds from the 2
		// test items. The interface pushes one diamond to the machine, and the other stays in the
		// network.
		game.tick(6);
		assertTrue(Platform.isSameItem(DIAMOND, m.func_70301_a(0)));
		assertEquals(1, stored(DIAMOND));
	}

	@Test
	public void anInterfacePushesIngredientsAndWaitsForTheOutputs() throws Exception
	{
		TileInterfaceBase ti = game.place(1, 1, 0, BlockInterface.class);
		Machine m = new Machine();
		game.world.func_72837_a(1, 2, 0, m);
		game.tick(2);
		assertTrue(game.activate(1, 1, 0));
		ContainerInterface c = (ContainerInterface) game.player.field_71070_bA;
		game.player.field_71071_by.func_70437_b(new ItemStack(PatternsTest.PATTERN));
		// A blank pattern clicked into the interface's pattern slot is refused. The encoded one is
		// accepted, and after a tick the controller lists it with this interface.
		c.func_75144_a(0, 0, 0, game.player);
		assertNull(ti.Crafting.func_70301_a(0));
		game.player.field_71071_by.func_70437_b(PatternsTest.encoded(2, 3));
		c.func_75144_a(0, 0, 0, game.player);
		game.tick(1);
		IAssemblerPattern p = tc.getPatterns().iterator().next();
		assertSame(ti, p.getInterface().get(0));

		add(ITEM, 6);
		tc.craftingRequest(new ItemStack(Item.field_77702_n, 3));
		game.tick(3);
		// 3 diamonds need two crafts, so 4 test items go to the machine and 2 stay in the network.
		// The job stays open until the outputs return.
		assertEquals(4, m.func_70301_a(0).field_77994_a);
		assertEquals(2, stored(ITEM));
		assertEquals(1, tc.getJobList().size());

		game.player.field_71071_by.func_70437_b(new ItemStack(Item.field_77702_n, 4));
		// Four diamonds go in through container slot 17. Within 60 ticks the interface's slot 0 is
		// emptied into the network and the job closes.
		c.func_75144_a(17, 0, 0, game.player);
		game.tick(60);
		assertNull(ti.func_70301_a(0));
		assertEquals(4, stored(DIAMOND));
		assertTrue(tc.getJobList().isEmpty());
	}

	@Test
	public void anInterfaceKeepsItsExportSlotStockedFromTheNetwork() throws Exception
	{
		TileInterfaceBase ti = game.place(1, 1, 0, BlockInterface.class);
		add(ITEM, 8);
		game.activate(1, 1, 0);
		game.player.field_71071_by.func_70437_b(new ItemStack(TestGame.ITEM, 5));
		// Setting container slot 9 to 5 test items makes the interface keep 5 in its slot 0, so 8
		// − 5 = 3 stay stored. Clearing slot 9 with an empty hand sends all 5 back.
		game.player.field_71070_bA.func_75144_a(9, 0, 0, game.player);
		game.tick(60);
		assertEquals(5, ti.func_70301_a(0).field_77994_a);
		assertEquals(3, stored(ITEM));

		game.player.field_71071_by.func_70437_b(null);
		game.player.field_71070_bA.func_75144_a(9, 0, 0, game.player);
		game.tick(60);
		assertNull(ti.func_70301_a(0));
		assertEquals(8, stored(ITEM));
	}
}

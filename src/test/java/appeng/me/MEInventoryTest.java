/*
 * Checks the item-storage layers on top of example cells. A plain handler adds priority, partition
 * lists and flow limits to a cell, and a wrapper exposes another handler. An array spreads adds
 * and extracts over several handlers, and a network does the same while reporting every change to
 * a listener and guarding against reaching itself. Grid-duplicate detection and long-sized totals
 * are covered, and so is the ItemStack-facing utility, which returns leftovers and hands out
 * single ingredients.
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.api.IAEItemStack;
import appeng.api.config.FuzzyMode;
import appeng.example.ExampleCell;
import appeng.api.config.ItemFlow;
import appeng.api.config.ListMode;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.interfaces.INetworkNotifiable;
import appeng.util.AEItemStack;
import appeng.util.ItemList;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class MEInventoryTest
{

	static final Item DIAMOND = Item.field_77702_n;
	/**
	 * The gear can take damage up to 100, so damage-based fuzzy matching has a range to work in.
	 * The plate stacks to 16, which caps extraction later.
	 */
	static final Item GEAR = new Item(3001).func_77655_b("gear").func_77656_e(100);
	static final Item PLATE = new Item(3002).func_77655_b("plate").func_77625_d(16);

	final List<String> told = new ArrayList<String>();
	/**
	 * Records each add as "+" and each extract as "-", followed by the stack's text, so tests can
	 * compare the exact order of notices.
	 */
	final INetworkNotifiable tc = new INetworkNotifiable()
	{
		public void notifyExtractItems(IAEItemStack s)
		{
			told.add("-" + s);
		}

		public void notifyAddItems(IAEItemStack s)
		{
			told.add("+" + s);
		}

		public String getName()
		{
			return "net";
		}
	};

	static IAEItemStack st(Item i, long n, int dmg)
	{
		// The size is set after creation as a long, so amounts past the int range can be built.
		IAEItemStack s = AEItemStack.create(new ItemStack(i, 1, dmg));
		s.setStackSize(n);
		return s;
	}

	static long size(IAEItemStack s)
	{
		return s == null ? 0 : s.getStackSize();
	}

	static MEInventoryHandler cell(ExampleCell c, int priority)
	{
		MEInventoryHandler h = new MEInventoryHandler(c);
		h.setPriority(priority);
		return h;
	}

	static List<IMEInventoryHandler> list(IMEInventoryHandler... hs)
	{
		return new ArrayList<IMEInventoryHandler>(Arrays.asList(hs));
	}

	static ItemList items(IAEItemStack... s)
	{
		ItemList l = new ItemList();
		for (IAEItemStack x : s)
			l.add(x);
		return l;
	}

	static IGridInterface grid()
	{
		// Each call builds a new grid object whose methods all return null. The tests only compare
		// grids by identity.
		return (IGridInterface) Proxy.newProxyInstance(IGridInterface.class.getClassLoader(), new Class[] { IGridInterface.class }, (p, m, a) -> null);
	}

	@Test
	public void networkStoresByPriorityAndTellsItsListener()
	{
		ExampleCell low = new ExampleCell(100), high = new ExampleCell(100);
		IMEInventoryHandler net = MEInventoryNetwork.getMEInventoryNetwork(list(cell(low, 1), cell(high, 5)), tc, new ItemList());
		// Of 150 diamonds, the priority-5 cell takes its full 100 and the priority-1 cell the
		// other 50. The extract of 40 then leaves the low cell at 10, so it is drained first. In
		// total 110 remain.
		assertNull(net.addItems(st(DIAMOND, 150, 0)));
		assertEquals(100, high.storedItemCount());
		assertEquals(40, size(net.extractItems(st(DIAMOND, 40, 0))));
		assertEquals(10, low.storedItemCount());
		assertEquals(110, ((ItemList) net.getAvailableItems()).findItem(st(DIAMOND, 1, 0)).getStackSize());
		assertEquals(Arrays.asList("+150xitem.diamond@0", "-40xitem.diamond@0"), told);
	}

	@Test
	public void arrayAddsToHoldersThenPartitionsThenByPriority()
	{
		ExampleCell a = new ExampleCell(100), b = new ExampleCell(100), c = new ExampleCell(100);
		MEInventoryHandler part = cell(b, 1);
		part.setPreformattedItems(items(st(PLATE, 1, 0)), FuzzyMode.Percent_99, ListMode.WHITELIST);
		IMEInventoryHandler arr = MEInventoryArray.getMEInventoryArray(list(cell(a, 9), part, cell(c, 0)));
		// Cell c already holds a diamond, so new diamonds go there despite c's priority of 0.
		// Plates go to the whitelisted b, and gears, matching neither, go to a, which has the
		// highest priority.
		c.addItems(st(DIAMOND, 1, 0));
		for (Item i : new Item[] { DIAMOND, PLATE, GEAR })
			assertNull(arr.addItems(st(i, 10, 0)));
		assertEquals(11, c.storedItemCount());
		assertEquals(10, b.countOfItemType(st(PLATE, 1, 0)));
		assertEquals(10, a.countOfItemType(st(GEAR, 1, 0)));

		IMEInventoryHandler none = MEInventoryArray.getMEInventoryArray(list(new MEInventoryNull()));
		// An array of only a null inventory hands back all 5 items on add and returns nothing on
		// extract. An array built with a null entry is not created at all.
		assertEquals(5, size(none.addItems(st(DIAMOND, 5, 0))));
		assertNull(none.extractItems(st(DIAMOND, 5, 0)));
		assertNull(MEInventoryArray.getMEInventoryArray(list(cell(a, 0), null)));
	}

	@Test
	public void arrayExtractGathersAcrossCellsUpToOneStack()
	{
		ExampleCell low = new ExampleCell(1000), high = new ExampleCell(1000);
		low.addItems(st(DIAMOND, 10, 0));
		high.addItems(st(DIAMOND, 300, 0));
		high.addItems(st(PLATE, 100, 0));
		IMEInventoryHandler arr = MEInventoryArray.getMEInventoryArray(list(cell(high, 5), cell(low, 1)));
		// One extract gives at most one stack. The 200 asked become 64: all 10 from the
		// low-priority cell, then 54 from the high one, leaving 300 − 54 = 246. Plates stop at
		// their stack size of 16.
		assertEquals(64, size(arr.extractItems(st(DIAMOND, 200, 0))));
		assertEquals(0, low.countOfItemType(st(DIAMOND, 1, 0)));
		assertEquals(246, high.countOfItemType(st(DIAMOND, 1, 0)));
		assertEquals(16, size(arr.extractItems(st(PLATE, 100, 0))));
		assertNull(arr.extractItems(st(GEAR, 1, 0)));
	}

	@Test
	public void flowGatesAddsAndExtracts()
	{
		ExampleCell c = new ExampleCell(100);
		c.addItems(st(DIAMOND, 20, 0));
		IMEInventoryHandler[] all = { cell(c, 0), new MEInventoryHandlerWrapper(cell(c, 0)), MEInventoryArray.getMEInventoryArray(list(cell(c, 0))) };
		for (IMEInventoryHandler h : all)
		{
			// READ refuses adds entirely and reports zero space, but allows extracts. WRITE blocks
			// extracts and hides the contents, but accepts adds. The three handlers share one
			// cell, and each takes out 1 and puts back 1, so 20 remain.
			h.setFlow(ItemFlow.READ);
			assertEquals(5, size(h.addItems(st(DIAMOND, 5, 0))));
			assertEquals(5, size(h.calculateItemAddition(st(DIAMOND, 5, 0))));
			assertEquals(0, h.getAvailableSpaceByItem(st(DIAMOND, 5, 0), -1));
			assertEquals(1, size(h.extractItems(st(DIAMOND, 1, 0))));
			h.setFlow(ItemFlow.WRITE);
			assertNull(h.extractItems(st(DIAMOND, 1, 0)));
			assertFalse(h.getAvailableItems().iterator().hasNext());
			assertNull(h.calculateItemAddition(st(DIAMOND, 1, 0)));
			assertNull(h.addItems(st(DIAMOND, 1, 0)));
		}
		assertEquals(20, c.storedItemCount());
	}

	@Test
	public void partitionsWhitelistBlacklistAndFuzzy()
	{
		MEInventoryHandler h = cell(new ExampleCell(100), 0);
		h.setPreformattedItems(items(st(GEAR, 1, 0)), FuzzyMode.Percent_99, ListMode.WHITELIST);
		assertTrue(h.canAccept(st(GEAR, 1, 0)));
		// The whitelist on gear with damage 0 rejects damage 1 until fuzzy matching is on, and
		// damage 2 stays rejected either way.
		assertFalse(h.canAccept(st(GEAR, 1, 1)));
		assertFalse(h.canAccept(st(DIAMOND, 1, 0)));
		h.setFuzzyPreformatted(true);
		assertTrue(h.canAccept(st(GEAR, 1, 1)));
		assertFalse(h.canAccept(st(GEAR, 1, 2)));
		// A fuzzy blacklist on gear with damage 50 rejects gears with damage 2 but accepts damage
		// 0 and diamonds.
		h.setPreformattedItems(items(st(GEAR, 1, 50)), FuzzyMode.Percent_99, ListMode.BLACKLIST);
		assertEquals(4, size(h.addItems(st(GEAR, 4, 2))));
		assertNull(h.addItems(st(GEAR, 4, 0)));
		assertNull(h.addItems(st(DIAMOND, 4, 0)));

		MEInventoryHandlerWrapper w = new MEInventoryHandlerWrapper(cell(new ExampleCell(100), 0));
		w.setPreformattedItems(items(st(GEAR, 1, 0)), FuzzyMode.Percent_99, ListMode.WHITELIST);
		w.setFuzzyPreformatted(true);
		assertNull(w.addItems(st(GEAR, 3, 1)));
		assertEquals(3, size(w.addItems(st(GEAR, 3, 2))));
		assertEquals(3, size(w.addItems(st(DIAMOND, 3, 0))));
		w.setPreformattedItems(items(st(DIAMOND, 1, 0)), FuzzyMode.Percent_99, ListMode.BLACKLIST);
		assertEquals(3, size(w.addItems(st(DIAMOND, 3, 0))));
		assertEquals(3, size(w.calculateItemAddition(st(DIAMOND, 3, 0))));
		assertEquals(0, w.getAvailableSpaceByItem(st(DIAMOND, 3, 0), -1));
		assertNull(w.addItems(st(GEAR, 3, 50)));
	}

	@Test
	public void networkReachingItselfDoesNotLoop()
	{
		ExampleCell c = new ExampleCell(10);
		List<IMEInventoryHandler> cells = list(cell(c, 5));
		IMEInventoryHandler net = MEInventoryNetwork.getMEInventoryNetwork(cells, tc, new ItemList());
		net.setGrid(grid());
		// The network now lists a wrapper around itself. Of 9 diamonds added, 6 fill the 10-slot
		// cell (which already holds 4) and 3 come back without endless recursion. 7 more do not
		// fit at all.
		cells.add(new MEInventoryHandlerWrapper(net));
		c.addItems(st(DIAMOND, 4, 0));
		assertEquals(3, size(net.addItems(st(DIAMOND, 9, 0))));
		assertEquals(7, size(net.calculateItemAddition(st(DIAMOND, 7, 0))));
		assertEquals(10, net.getAvailableItems().iterator().next().getStackSize());
		assertEquals(10, size(net.extractItems(st(DIAMOND, 64, 0))));
		// The 4 diamonds put straight into the cell raise no notice, so the listener sees only +6
		// and −10.
		assertEquals(Arrays.asList("+6xitem.diamond@0", "-10xitem.diamond@0"), told);
		// The cell is empty after the extract, so 10 of the 12 plates fit and 2 come back.
		assertEquals(2, size(net.addItems(st(PLATE, 12, 0))));
	}

	@Test
	public void gridReachedTwiceIsReportedAsDuplicate()
	{
		IGridInterface g = grid();
		MEInventoryHandlerWrapper[] sub = new MEInventoryHandlerWrapper[2];
		for (int i = 0; i < 2; i++)
		{
			IMEInventoryHandler n = MEInventoryNetwork.getMEInventoryNetwork(list(cell(new ExampleCell(10), 0)), tc, new ItemList());
			n.setGrid(g);
			sub[i] = new MEInventoryHandlerWrapper(n);
		}
		IMEInventoryHandler cellH = cell(new ExampleCell(10), 0);
		IMEInventoryHandler root = MEInventoryArray.getMEInventoryArray(list(cellH, sub[0]));
		root.setGrid(grid());
		List<IMEInventoryHandler> d = new ArrayList<IMEInventoryHandler>();
		root.validate(d);
		assertTrue(d.isEmpty());

		root = MEInventoryArray.getMEInventoryArray(list(cellH, sub[0], sub[1]));
		root.setGrid(grid());
		// Both sub-networks share grid g, so removing g collects both wrappers in list order.
		// Afterwards, validate reports only handlers on g.
		root.removeGrid(g, null, d);
		assertEquals(Arrays.asList(sub[0], sub[1]), d);
		d.clear();
		root.validate(d);
		assertFalse(d.isEmpty());
		for (IMEInventoryHandler h : d)
			assertSame(g, h.getGrid());
	}

	@Test
	public void arraySumsStorageFiguresWhole()
	{
		ExampleCell a = new ExampleCell(50000), b = new ExampleCell(3000000000L);
		for (int d = 0; d < 35000; d++)
		{
			a.addItems(st(DIAMOND, 1, d));
			b.addItems(st(DIAMOND, 1, d));
		}
		b.addItems(st(PLATE, 2500000000L, 0));
		IMEInventoryHandler arr = MEInventoryArray.getMEInventoryArray(list(cell(a, 0), cell(b, 0)));
		// 35000 damage values are stored in each cell, plus one plate type, for 70001 types. The
		// count is 35000 + 35000 + 2500000000 = 2500070000, which is beyond the int range.
		assertEquals(70001, arr.storedItemTypes());
		assertEquals(2500070000L, arr.storedItemCount());
	}

	@Test
	public void utilPutsStacksInAndTakesSingleIngredients()
	{
		ExampleCell c = new ExampleCell(50);
		MEInventoryUtil u = new MEInventoryUtil(cell(c, 0));
		// The 50-item cell takes 50 of 64 diamonds and returns the 14 left over. Asking for 5 by
		// recipe yields a single diamond, so 49 stay stored.
		assertEquals(14, u.addItems(new ItemStack(DIAMOND, 64)).field_77994_a);
		assertEquals(1, u.extractItemsByRecipe(null, null, null, null, new ItemStack(DIAMOND, 5), 0, null).field_77994_a);
		assertEquals(49, c.storedItemCount());
		assertNull(u.extractItemsByRecipe(null, null, null, null, new ItemStack(GEAR, 1), 0, null));
		assertNull(new MEInventoryUtil().addItems(new ItemStack(DIAMOND, 64)));
	}
}

/*
 * Checks item matching in Platform, merging in ItemList, and AEItemStack copying, using a
 * damageable TOOL (max damage 100) and a plain DYE; tagged() adds an int tag named t.
 */
package appeng.util;

import static org.junit.Assert.*;

import appeng.api.IAEItemStack;
import appeng.api.config.FuzzyMode;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class ItemRulesTest
{

	static final Item TOOL = new Item(3011).func_77655_b("tool").func_77656_e(100);
	static final Item DYE = new Item(3012).func_77655_b("dye");

	static ItemStack tagged(Item i, int size, int dmg, int tag)
	{
		ItemStack is = new ItemStack(i, size, dmg);
		Platform.openNbtData(is).func_74768_a("t", tag);
		return is;
	}

	@Test
	public void itemComparisons()
	{
		// isSameItem ignores stack size but not damage, tag value, or a tag against none; null
		// never matches.
		assertTrue(Platform.isSameItem(tagged(DYE, 1, 2, 1), tagged(DYE, 9, 2, 1)));
		assertFalse(Platform.isSameItem(tagged(DYE, 1, 2, 1), tagged(DYE, 1, 2, 2)));
		assertFalse(Platform.isSameItem(tagged(DYE, 1, 2, 1), new ItemStack(DYE, 1, 2)));
		assertFalse(Platform.isSameItem(new ItemStack(TOOL, 1, 0), new ItemStack(TOOL, 1, 1)));
		assertFalse(Platform.isSameItem(new ItemStack(DYE), null));

		// isSameItemType ignores tags, and ignores damage only for the damageable tool: 0 and 60
		// match, while dye 2 and 3 do not.
		assertTrue(Platform.isSameItemType(new ItemStack(TOOL, 1, 0), tagged(TOOL, 1, 60, 1)));
		assertTrue(Platform.isSameItemType(new ItemStack(DYE, 1, 2), tagged(DYE, 1, 2, 1)));
		assertFalse(Platform.isSameItemType(new ItemStack(DYE, 1, 2), new ItemStack(DYE, 1, 3)));
		assertFalse(Platform.isSameItemType(new ItemStack(DYE), new ItemStack(TOOL)));

		// Under Percent_99, tool damage 1 matches 0 and 2 matches 99, but 1 does not match 2, and
		// dye damage 0 does not match 1.
		assertTrue(Platform.isSameItemFuzzy(new ItemStack(TOOL, 1, 1), tagged(TOOL, 1, 0, 1), FuzzyMode.Percent_99));
		assertTrue(Platform.isSameItemFuzzy(new ItemStack(TOOL, 1, 2), new ItemStack(TOOL, 1, 99), FuzzyMode.Percent_99));
		assertFalse(Platform.isSameItemFuzzy(new ItemStack(TOOL, 1, 1), new ItemStack(TOOL, 1, 2), FuzzyMode.Percent_99));
		assertFalse(Platform.isSameItemFuzzy(new ItemStack(DYE, 1, 0), new ItemStack(DYE, 1, 1), FuzzyMode.Percent_99));
	}

	@Test
	public void itemListMergesByKind()
	{
		ItemList l = new ItemList();
		IAEItemStack dye = AEItemStack.create(new ItemStack(DYE, 5, 0)), craft = dye.copy();
		craft.setCraftable(true);
		l.setCurrentPriority(5);
		l.add(craft);
		l.setCurrentPriority(2);
		l.addStorage(dye);
		l.add(AEItemStack.create(new ItemStack(DYE, 3, 1)));
		l.addCrafting(AEItemStack.create(new ItemStack(TOOL)));
		IAEItemStack e = l.findItem(dye);
		// A craftable 5 at priority 5 plus a stored 5 at priority 2 merge into one entry of 10,
		// craftable, priority still 5; adding at 7 then raises that same entry object to 7.
		assertEquals(10, e.getStackSize());
		assertTrue(e.isCraftable());
		assertEquals(5, e.getPriority());
		l.setCurrentPriority(7);
		l.add(dye);
		assertEquals(7, e.getPriority());
		assertEquals(3, l.size());
		assertEquals(0, l.findItem(AEItemStack.create(new ItemStack(TOOL))).getStackSize());

		l.resetStatus();
		l.addStorage(craft);
		l.addCrafting(AEItemStack.create(new ItemStack(TOOL)));
		// After resetStatus only entries added again survive clean, so dye damage 1 is dropped,
		// and the dye entry is no longer craftable after an addStorage.
		l.clean();
		assertEquals(2, l.size());
		assertNull(l.findItem(AEItemStack.create(new ItemStack(DYE, 3, 1))));
		assertFalse(l.findItem(dye).isCraftable());
	}

	@Test
	public void aeStacksKeepLongSizes()
	{
		ItemStack src = tagged(DYE, 4, 1, 1);
		// Changing src after create leaves s alone, as the later comparison with an unchanged
		// tagged stack shows.
		AEItemStack s = AEItemStack.create(src);
		src.field_77994_a = 99;
		Platform.openNbtData(src).func_74768_a("t", 2);
		s.setStackSize(5000000000L);
		s.setCraftable(true);
		s.setPriority(3);
		IAEItemStack c = s.copy();
		c.decStackSize(1);
		assertEquals(5000000000L, s.getStackSize());
		assertEquals(4999999999L, c.getStackSize());
		assertTrue(c.isCraftable());
		assertEquals(3, c.getPriority());
		// Sizes of 5000000000 and 4999999999 still count as equal; the copy keeps craftable and
		// priority, and converting caps the size at Integer.MAX_VALUE.
		assertEquals(s, c);
		ItemStack out = c.getItemStack();
		assertEquals(Integer.MAX_VALUE, out.field_77994_a);
		assertTrue(Platform.isSameItem(tagged(DYE, 1, 1, 1), out));
		assertNull(AEItemStack.create(null));
	}
}

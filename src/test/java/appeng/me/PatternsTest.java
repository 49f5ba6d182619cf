/*
 * Covers pattern encoding against a 1-wide, 2-tall test recipe added in setup, where two stacked
 * TestGame.ITEM give 2 diamonds. Patterns are read through AssemblerPatternInventory, whether they
 * were encoded on the encoder screen, through actionHandler, or directly by encoded().
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IMEPatternItem;
import appeng.me.block.BlockPatternEncoder;
import appeng.me.tile.TilePatternEncoder;
import appeng.util.Platform;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PatternsTest
{

	/**
	 * Another mod's pattern item: blank until encoded.
	 */
	public static class Pattern extends Item implements IAssemblerPatternItem, IMEPatternItem
	{

		Pattern(int id)
		{
			super(id);
		}

		/**
		 * Always false: encoding shows up through AssemblerPatternInventory, not through this
		 * item.
		 */
		@Override
		public boolean isEncoded()
		{
			return false;
		}
	}

	public static final Item PATTERN = new Pattern(3150).func_77655_b("testPattern");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestGame g;

	@Before
	public void start() throws Exception
	{
		g = new TestGame(tmp.getRoot());
		ItemStack i = new ItemStack(TestGame.ITEM);
		// In a 3-by-3 grid the two rows of this recipe are slots 0 and 3, which is why the tests
		// fill those two slots.
		CraftingManager.func_77594_a().func_77592_b().add(new ShapedRecipes(1, 2, new ItemStack[] { i, i }, new ItemStack(Item.field_77702_n, 2)));
	}

	/**
	 * A pattern encoded for the test recipe: item in slots 0 and 3, 2 diamonds out.
	 */
	public static ItemStack encoded(int size, int second)
	{
		ItemStack p = new ItemStack(PATTERN);
		ItemStack[] m = new ItemStack[9];
		// Both slots share one ItemStack; second picks where the second item goes, for example 3
		// for the recipe's lower cell.
		m[0] = m[second] = new ItemStack(TestGame.ITEM);
		AssemblerPatternInventory.getAssemblerPattern(p).encodePattern(m, new ItemStack(Item.field_77702_n, size));
		return p;
	}

	@Test
	public void encoderScreenEncodesThePattern()
	{
		TilePatternEncoder te = g.place(0, 0, 0, BlockPatternEncoder.class);
		assertTrue(g.activate(0, 0, 0));
		GuiContainer gui = (GuiContainer) g.host.client.field_71462_r;
		Container c = g.player.field_71070_bA;
		g.player.field_71071_by.func_70437_b(new ItemStack(TestGame.ITEM, 7));
		// Clicking grid slots 0 and 3 while holding 7 items puts one item into slot 3 of the
		// recipe and shows the 2-item output in slot 9.
		gui.clickSlot(c.func_75139_a(0), 0, false);
		gui.clickSlot(c.func_75139_a(3), 0, false);
		assertTrue(Platform.isSameItem(new ItemStack(TestGame.ITEM), te.recipe.func_70301_a(3)));
		assertEquals(1, te.recipe.func_70301_a(3).field_77994_a);
		assertEquals(2, c.func_75139_a(9).func_75211_c().field_77994_a);

		g.player.field_71071_by.func_70437_b(null);
		g.player.field_71071_by.func_70299_a(0, new ItemStack(PATTERN, 2));
		// Shift-clicking container slot 39, where inventory slot 0 sits, moves both blank patterns
		// into storage slot 0.
		gui.clickSlot(c.func_75139_a(39), 0, true);
		assertEquals(2, te.storage.func_70301_a(0).field_77994_a);
		// At x = 100 the encode click does nothing; back at the origin it uses one blank and puts
		// the encoded pattern in storage slot 1.
		g.player.func_70107_b(100, 0, 0);
		gui.click(125 + 101, 37 + 59, 0);
		g.tick(1);
		assertEquals(2, te.storage.func_70301_a(0).field_77994_a);
		g.player.func_70107_b(0, 0, 0);
		gui.click(125 + 101, 37 + 59, 0);
		g.tick(1);

		assertEquals(1, te.storage.func_70301_a(0).field_77994_a);
		AssemblerPatternInventory api = AssemblerPatternInventory.getAssemblerPattern(te.storage.func_70301_a(1));
		assertTrue(api.isEncoded());
		assertTrue(api.isCraftable(g.world));
		assertEquals(2, api.getOutput().field_77994_a);
		// Only slots 0 and 3 are filled, so slot 1 is null, and the two single items condense into
		// one entry of 2.
		assertNull(api.getCraftingMatrix()[1]);
		assertEquals(2, api.condensedRequirements().get(0).field_77994_a);
		assertEquals(api, AssemblerPatternInventory.getAssemblerPattern(encoded(2, 3)));

		// Saving and loading keeps both the encoded pattern and the recipe grid.
		NBTTagCompound saved = new NBTTagCompound();
		te.func_70310_b(saved);
		TilePatternEncoder loaded = new TilePatternEncoder();
		loaded.func_70307_a(saved);
		assertEquals(api, AssemblerPatternInventory.getAssemblerPattern(loaded.storage.func_70301_a(1)));
		assertNotNull(loaded.recipe.func_70301_a(3));
	}

	@Test
	public void encodingNeedsABlankPatternAndARecipe()
	{
		TilePatternEncoder te = g.place(0, 0, 0, BlockPatternEncoder.class);
		te.recipe.func_70299_a(0, new ItemStack(TestGame.ITEM));
		te.recipe.func_70299_a(3, new ItemStack(TestGame.ITEM));
		// Each actionHandler call here lacks something: first no blank, then a non-pattern item,
		// then a recipe with only slot 0. No pattern appears in slot 1, and the blank stays blank.
		te.actionHandler(g.player, 0, null);
		assertNull(te.storage.func_70301_a(1));

		te.storage.func_70299_a(0, new ItemStack(TestGame.ITEM));
		te.actionHandler(g.player, 0, null);
		assertNull(te.storage.func_70301_a(1));

		te.storage.func_70299_a(0, new ItemStack(PATTERN));
		te.recipe.func_70299_a(3, null);
		te.actionHandler(g.player, 0, null);
		assertNull(te.storage.func_70301_a(1));
		AssemblerPatternInventory blank = AssemblerPatternInventory.getAssemblerPattern(te.storage.func_70301_a(0));
		assertFalse(blank.isEncoded() || blank.isCraftable(g.world));
		assertTrue(AssemblerPatternInventory.isBlankPattern(te.storage.func_70301_a(0)));
		assertFalse(AssemblerPatternInventory.isPattern(new ItemStack(TestGame.ITEM)));
	}

	@Test
	public void patternEquality()
	{
		AssemblerPatternInventory a = AssemblerPatternInventory.getAssemblerPattern(encoded(2, 3));
		assertFalse(a.equals(AssemblerPatternInventory.getAssemblerPattern(encoded(3, 3))));
		AssemblerPatternInventory moved = AssemblerPatternInventory.getAssemblerPattern(encoded(2, 4));
		assertFalse(a.equals(moved));
		// After setInterface(null), a equals the pattern whose second item is at slot 4. A blank
		// never equals it, and a non-pattern item gives null.
		a.setInterface(null);
		assertTrue(a.equals(moved));
		assertFalse(a.equals(AssemblerPatternInventory.getAssemblerPattern(new ItemStack(PATTERN))));
		assertNull(AssemblerPatternInventory.getAssemblerPattern(new ItemStack(TestGame.ITEM)));
	}
}

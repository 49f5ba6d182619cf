// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * A w by h pattern that may sit anywhere in the 3x3 grid, also mirrored; damage 32767 matches any.
 */
public class ShapedRecipes implements IRecipe
{

	public final int field_77576_b;
	public final int field_77577_c;
	private final ItemStack[] field_77574_d;
	private final ItemStack field_77575_e;

	public ShapedRecipes(int w, int h, ItemStack[] items, ItemStack output)
	{
		field_77576_b = w;
		field_77577_c = h;
		field_77574_d = items;
		field_77575_e = output;
	}

	static boolean matches(ItemStack want, ItemStack have)
	{
		if (want == null || have == null)
			return want == have;
		return want.field_77993_c == have.field_77993_c && (want.func_77960_j() == OreDictionary.WILDCARD_VALUE || want.func_77960_j() == have.func_77960_j());
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World w)
	{
		for (int i = 0; i <= 3 - field_77576_b; i++)
			for (int j = 0; j <= 3 - field_77577_c; j++)
				if (func_77573_a(inv, i, j, true) || func_77573_a(inv, i, j, false))
					return true;
		return false;
	}

	private boolean func_77573_a(InventoryCrafting inv, int x0, int y0, boolean mirror)
	{
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
			{
				int px = x - x0, py = y - y0;
				ItemStack want = null;
				if (px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c)
					want = field_77574_d[mirror ? field_77576_b - px - 1 + py * field_77576_b : px + py * field_77576_b];
				if (!matches(want, inv.func_70463_b(x, y)))
					return false;
			}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return field_77575_e.func_77946_l();
	}

	@Override
	public int func_77570_a()
	{
		return field_77576_b * field_77577_c;
	}

	@Override
	public ItemStack func_77571_b()
	{
		return field_77575_e;
	}
}

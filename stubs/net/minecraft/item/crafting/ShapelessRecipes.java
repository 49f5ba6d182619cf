// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe
{

	private final ItemStack field_77580_a;
	public final List<ItemStack> field_77579_b;

	public ShapelessRecipes(ItemStack output, List<ItemStack> items)
	{
		field_77580_a = output;
		field_77579_b = items;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World w)
	{
		List<ItemStack> left = new ArrayList<ItemStack>(field_77579_b);
		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack have = inv.func_70301_a(i);
			if (have == null)
				continue;
			boolean found = false;
			for (ItemStack want : left)
				if (ShapedRecipes.matches(want, have))
				{
					left.remove(want);
					found = true;
					break;
				}
			if (!found)
				return false;
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return field_77580_a.func_77946_l();
	}

	@Override
	public int func_77570_a()
	{
		return field_77579_b.size();
	}

	@Override
	public ItemStack func_77571_b()
	{
		return field_77580_a;
	}
}

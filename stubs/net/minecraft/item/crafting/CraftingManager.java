// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The game's recipes; the host, the example and tests add theirs to the list.
 */
public class CraftingManager
{

	private static final CraftingManager instance = new CraftingManager();
	private final List recipes = new ArrayList();

	public static CraftingManager func_77594_a()
	{
		return instance;
	}

	public List func_77592_b()
	{
		return recipes;
	}

	public ItemStack func_82787_a(InventoryCrafting inv, World w)
	{
		// No repair of two worn tools here, unlike Minecraft, which checks for that first.
		for (Object r : recipes)
			if (((IRecipe) r).func_77569_a(inv, w))
				return ((IRecipe) r).func_77572_b(inv);
		return null;
	}
}

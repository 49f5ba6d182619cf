package appeng.api.me.util;

import appeng.api.IItemList;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * Helpers that take items from an ME inventory for crafting.
 */
public interface IMEInventoryUtil
{

	/**
	 * Takes one item for a recipe's slot: the template, or another item the recipe takes there.
	 */
	ItemStack extractItemsByRecipe(World world, IRecipe r, ItemStack output, InventoryCrafting ci, ItemStack providedTemplate, int tableSlot, IItemList fuzzySource);
}

/*
 * Operations on a pattern: it encodes a crafting grid together with its output and reports the
 * encoded grid, the output and the grid's merged requirements. It also builds a crafting inventory
 * from a network item pool, taking lists for missing and used stacks. It keeps the pushable
 * interfaces and assembler cluster that craft with it, and resolves the matching recipe and its
 * output in a world.
 */
package appeng.api.me.util;

import java.util.List;

import appeng.api.IItemList;
import appeng.api.me.tiles.IPushable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * An encoded pattern: a crafting grid and what it makes.
 */
public interface IAssemblerPattern
{

	boolean isEncoded();

	void encodePattern(ItemStack[] craftingMatrix, ItemStack output);

	ItemStack[] getCraftingMatrix();

	ItemStack getOutput();

	List<ItemStack> condensedRequirements();

	boolean isCraftable(World w);

	InventoryCrafting getCraftingInv(World w, IMEInventory invItemPool, List<ItemStack> missing, List<ItemStack> used, IItemList all);

	List<IPushable> getInterface();

	void setInterface(IPushable pushable);

	IAssemblerCluster getCluster();

	ItemStack getRecipeOutput(InventoryCrafting ic, World w);

	IRecipe getMatchingRecipe(InventoryCrafting ic, World w);
}

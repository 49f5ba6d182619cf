/*
 * Keeps the crafting terminal's result slot in step with its 3x3 matrix: the override copies the
 * tile's matrix into a temporary grid owned by a ContainerNull, looks up a matching recipe in the
 * tile's world and writes the output, or null, into slot 0 of craftResult.
 */
package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.me.tile.TileCraftingTerminal;
import appeng.util.Platform;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public class ContainerCraftingTerminal extends ContainerTerminal
{

	@Override
	public void func_75130_a(IInventory inv)
	{
		// copy the matrix into a throwaway crafting grid to look up the recipe
		InventoryCrafting crafting = new InventoryCrafting(new ContainerNull(), 3, 3);
		for (int x = 0; x < 9; x++)
			crafting.func_70299_a(x, ((TileCraftingTerminal) this.myTE).craftMatrix.func_70301_a(x));
		this.craftResult.func_70299_a(0, Platform.findMatchingRecipeOutput(crafting,myTE.field_70331_k));
	}

	public ContainerCraftingTerminal(InventoryPlayer inventoryPlayer, IGridTileEntity te) {
		super(inventoryPlayer, te, false);
		// Runs the lookup once at open, so a matrix already filled shows its result before any
		// slot changes.
		this.func_75130_a(((TileCraftingTerminal)te).craftMatrix);
	}

}

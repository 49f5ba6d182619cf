package appeng.me.tile;

import appeng.common.AppEngInternalInventory;
import appeng.common.base.AppEngTile;
import appeng.me.AssemblerPatternInventory;
import appeng.me.container.ContainerNull;
import appeng.util.Platform;

import java.io.DataInputStream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The pattern encoder: the recipe grid, and the blank pattern in and the encoded one out.
 */
public class TilePatternEncoder extends AppEngTile
{

	public AppEngInternalInventory recipe = new AppEngInternalInventory(this, 9);
	public AppEngInternalInventory storage = new AppEngInternalInventory(this, 2);

	/**
	 * Encode (the only action): when the recipe makes something, one blank pattern of the in slot
	 * gets the recipe and its output and goes to the empty out slot.
	 */
	@Override
	public void actionHandler(EntityPlayer player, int action, DataInputStream data)
	{
		ItemStack blank = storage.func_70301_a(0);
		// This needs a blank pattern in the in slot and an empty out slot. Otherwise nothing
		// happens and nothing is used.
		if (blank == null || storage.func_70301_a(1) != null || !AssemblerPatternInventory.isBlankPattern(blank) || !AssemblerPatternInventory.isAssemblerPattern(blank))
			return;

		// A throwaway 3x3 crafting inventory, used only to look up the recipe's output.
		InventoryCrafting ic = new InventoryCrafting(new ContainerNull(), 3, 3);
		ItemStack[] matrix = new ItemStack[9];
		for (int x = 0; x < 9; x++)
			ic.func_70299_a(x, matrix[x] = recipe.func_70301_a(x));
		ItemStack out = Platform.findMatchingRecipeOutput(ic, field_70331_k);
		// With no matching recipe, the blank pattern stays where it is.
		if (out == null)
			return;

		// Exactly one blank pattern is taken; the rest of the stack stays in the in slot.
		ItemStack pattern = storage.func_70298_a(0, 1);
		AssemblerPatternInventory.getAssemblerPattern(pattern).encodePattern(matrix, out);
		storage.func_70299_a(1, pattern);
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		recipe.readFromNBT(c, "recipe");
		storage.readFromNBT(c, "storage");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		recipe.writeToNBT(c, "recipe");
		storage.writeToNBT(c, "storage");
	}
}

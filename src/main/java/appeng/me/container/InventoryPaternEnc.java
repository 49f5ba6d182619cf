/*
 * Serves as a 3x3 crafting grid for the pattern encoder that mirrors every decrement and write
 * into the tile's recipe inventory and then calls change. change looks up the matching recipe
 * output unless lockChanges is set. The constructor requires the container's tile to be a
 * TilePatternEncoder.
 */
package appeng.me.container;

import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePatternEncoder;
import appeng.util.Platform;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryPaternEnc extends InventoryCrafting
{
	public AppEngInternalInventory craftingRecipe;
	public AppEngInternalInventory patternEncoder;
	World worldObj;

	public InventoryPaternEnc(AppEngContainer c, World worldObj) {
		super(c, 3, 3);

		this.worldObj = worldObj;
		this.craftingRecipe = ( (TilePatternEncoder) c.getTile()).recipe;
		this.patternEncoder = ( (TilePatternEncoder) c.getTile()).storage;
	}

	public boolean lockChanges = false;

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		// The grid's own removal result is dropped; the stack returned comes from the recipe
		// inventory.
		super.func_70298_a(slot, amount);

		ItemStack taken = craftingRecipe.func_70298_a(slot, amount);
		change();
		return taken;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		// Writing an item that matches the current one returns early, with no mirroring and no
		// recipe lookup.
		if (Platform.isSameItem(this.func_70301_a(slot), is))
			return;

		super.func_70299_a(slot, is);
		craftingRecipe.func_70299_a(slot, is);
		change();
	}

	public void change()
	{
		// While lockChanges is true, callers can make several edits without a lookup after each
		// one.
		if (lockChanges)
			return;


		ItemStack out = Platform.findMatchingRecipeOutput(this,worldObj);
		if ( out != null && out.field_77993_c > 0)
		{
		}
	}
}

package appeng.slot;

import appeng.gui.AppEngContainer;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * A slot of a crafting grid; a change tells the container, which finds the recipe's result.
 */
public class SlotCraftingMatrix extends Slot
{

	private final AppEngContainer c;

	public SlotCraftingMatrix(AppEngContainer c, IInventory inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
		this.c = c;
	}

	@Override
	public void func_75218_e()
	{
		super.func_75218_e();
		// The container is told of every change, so the result follows the grid.
		c.func_75130_a(field_75224_c);
	}
}

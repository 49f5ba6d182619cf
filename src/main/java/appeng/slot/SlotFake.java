package appeng.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot that shows an item without holding it: a click sets a copy of the cursor stack, a click
 * with nothing on the cursor clears it (AppEngContainer does the click).
 */
public class SlotFake extends Slot
{

	public SlotFake(IInventory inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// Normal placing is refused; only setFake fills the slot.
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer player)
	{
		// No player may take the shown item.
		return false;
	}

	/**
	 * Shows a copy of the stack, or nothing.
	 */
	public void setFake(ItemStack is)
	{
		// A copy, so later changes to the cursor stack do not change what is shown.
		func_75215_d(is == null ? null : is.func_77946_l());
	}
}

package appeng.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot shown but not used: nothing goes in or comes out.
 */
public class SlotDisabled extends Slot
{

	public SlotDisabled(IInventory inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// Nothing may be placed here.
		return false;
	}

	@Override
	public boolean func_82869_a(EntityPlayer player)
	{
		// No player may take from it.
		return false;
	}
}

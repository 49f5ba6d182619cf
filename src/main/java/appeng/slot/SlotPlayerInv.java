package appeng.slot;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/**
 * A slot of the player's main inventory.
 */
public class SlotPlayerInv extends Slot
{

	/**
	 * Behaves as a plain Slot; only its type marks it as a main-inventory slot.
	 */
	public SlotPlayerInv(InventoryPlayer inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
	}
}

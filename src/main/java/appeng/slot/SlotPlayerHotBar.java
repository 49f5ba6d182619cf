package appeng.slot;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/**
 * A slot of the player's hotbar.
 */
public class SlotPlayerHotBar extends Slot
{

	/**
	 * Behaves as a plain Slot; only its type marks it as a hotbar slot.
	 */
	public SlotPlayerHotBar(InventoryPlayer inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
	}
}

/*
 * Container for the condenser: its one slot, then the player inventory.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileCondenser;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/**
 * Condenser screen: the input slot above the player inventory.
 */
public class ContainerCondenser extends AppEngContainer
{

	public ContainerCondenser(InventoryPlayer ip, TileCondenser te)
	{
		super(ip.field_70458_d, te);
		// Tile slot 0, the condenser's input, at 80, 52.
		func_75146_a(new Slot(te, 0, 80, 52));
		// 115 places the player inventory lower than the default placement.
		bindPlayerInventory(ip, 115);
	}
}

/*
 * Passes the player and tile to the base container and adds no slots. The 1x1 crafting inventory
 * is created with this container as its owner, beside a separate result inventory.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.tileentity.TileEntity;

public class ContainerPriority extends AppEngContainer
{

	TileController tc;
	InventoryCrafting wirelessInput = new InventoryCrafting(this, 1, 1);
	InventoryCraftResult wirelessOutput = new InventoryCraftResult();

	public ContainerPriority(InventoryPlayer inventoryPlayer, TileEntity te) {
		super(inventoryPlayer.field_70458_d, te);
	}

}

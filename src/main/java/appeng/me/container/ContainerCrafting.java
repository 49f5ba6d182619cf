/*
 * Builds the crafting request screen: the requested item sits in a one-slot inventory owned by
 * this container and shows in a disabled slot. The tile is only handed to the base container, and
 * no player inventory slots are bound.
 */
package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.slot.SlotDisabled;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * The crafting request screen of a terminal: slot 0 shows the item to craft.
 */
public class ContainerCrafting extends AppEngContainer
{

	public ContainerCrafting(InventoryPlayer ip, IGridTileEntity te, ItemStack item)
	{
		super(ip.field_70458_d, (TileEntity) te);
		AppEngInternalInventory request = new AppEngInternalInventory(null, 1);
		request.func_70299_a(0, item);
		func_75146_a(new SlotDisabled(request, 0, 12, 30));
	}
}

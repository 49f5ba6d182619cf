/*
 * Lays out the interface screen. It places one row of nine encoded-pattern slots on the tile's
 * Crafting inventory, a 2x4 block of fake export slots on the left and a 2x4 block of normal
 * storage slots on the right, then the player inventory below. Any inventory change on the server
 * marks the tile as changed.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileInterfaceBase;
import appeng.slot.SlotFake;
import appeng.slot.SlotNormal;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotRestrictedInput;
import appeng.util.Platform;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

public class ContainerInterface extends AppEngContainer
{

	TileEntity myte;

	public ContainerInterface(InventoryPlayer inventoryPlayer, TileInterfaceBase te)
	{
		super(inventoryPlayer.field_70458_d, te);
		myte = te;

		int off = 0;

		// Input
		for (int j = 0; j < 9; j++)
		{
			func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlaceableItemType.ENCODED_PATTERN_W_OUTPUT, te.Crafting, off++, 8 + j * 18, 84));
		}

		// Each section indexes its own inventory from 0, so the counter must be reset between
		// sections.
		off = 0;
		// Exports
		for (int i = 1; i < 3; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				func_75146_a(new SlotFake(te.Exports, off++, 8 + j * 18, i * 18 + 17));
			}
		}

		// Storage
		off = 0;
		for (int i = 1; i < 3; i++)
		{
			// Starting at column 5 leaves column 4 empty as a gap after the exports, so the first
			// storage column sits at x = 8 + 5*18 = 98.
			for (int j = 5; j < 9; j++)
			{
				func_75146_a(new SlotNormal(this, inventoryPlayer.field_70458_d, te, off++, 8 + j * 18, i * 18 + 17));
			}
		}

		bindPlayerInventory(inventoryPlayer);
	}

	@Override
	public void func_75130_a(IInventory par1IInventory)
	{
		super.func_75130_a(par1IInventory);
		// Only the server marks the tile, so client-side slot changes do not trigger it.
		if (Platform.isServer())
			this.myte.func_70296_d();
	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer)
	{

		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 9; j++)
			{
				// Main inventory indices run from 9 (i=0, j=0) to 35 (i=2, j=8), and the hotbar
				// takes 0 to 8 at y = 173.
				this.func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 115 + i * 18));
			}
		}

		for (int i = 0; i < 9; i++)
		{
			this.func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 115 + 58));
		}
	}
}

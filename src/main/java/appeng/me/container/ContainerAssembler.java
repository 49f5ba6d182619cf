/*
 * Container over one assembler of a cluster. Its slots go through Inv rather than the tile
 * directly, so on the client they can show a copy, and setInventory can point the same slots at
 * another assembler.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileAssembler;
import appeng.slot.SlotRestrictedInput;
import appeng.slot.SlotRestrictedInput.PlaceableItemType;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The pattern slots of one assembler of a cluster; paging shows another one in the same slots.
 */
public class ContainerAssembler extends AppEngContainer
{

	public Inv myinv = new Inv();

	/**
	 * The slots of the assembler on show; on the client, copies of them that the server's updates
	 * replace, as the game's client holds.
	 */
	public static class Inv implements IInventory
	{

		/**
		 * Must be set through setInventory before any slot is read, since every method reaches the
		 * tile through it.
		 */
		private TileAssembler inv;
		private ItemStack[] shown;

		public void setInventory(TileAssembler inv)
		{
			this.inv = inv;
		}

		@Override
		public int func_70302_i_()
		{
			return inv.func_70302_i_();
		}

		@Override
		public ItemStack func_70301_a(int slot)
		{
			// When the client copy exists, slot reads and writes stay in the copy, while taking
			// items and marking dirty still reach the tile.
			return shown != null ? shown[slot] : inv.func_70301_a(slot);
		}

		@Override
		public ItemStack func_70298_a(int slot, int amount)
		{
			return inv.func_70298_a(slot, amount);
		}

		@Override
		public void func_70299_a(int slot, ItemStack is)
		{
			if (shown != null)
				shown[slot] = is;
			else
				inv.func_70299_a(slot, is);
		}

		@Override
		public int func_70297_j_()
		{
			return inv.func_70297_j_();
		}

		@Override
		public void func_70296_d()
		{
			inv.func_70296_d();
		}

		@Override
		public boolean func_70300_a(EntityPlayer player)
		{
			return inv.func_70300_a(player);
		}

		@Override
		public boolean func_94041_b(int slot, ItemStack is)
		{
			return inv.func_94041_b(slot, is);
		}
	}

	public ContainerAssembler(InventoryPlayer ip, TileAssembler te)
	{
		super(ip.field_70458_d, te);
		// This must come before the slots are added, since the slot count is read through myinv.
		myinv.setInventory(te);
		if (Platform.isClient())
		{
			// Only the client makes the copy; on the server shown stays null and the slots act on
			// the tile.
			myinv.shown = new ItemStack[te.func_70302_i_()];
			for (int i = 0; i < myinv.shown.length; i++)
				myinv.shown[i] = Platform.cloneItemStack(te.func_70301_a(i));
		}
		// Nine slots per row, 18 pixels apart: slot 10 is at 8 + 1 * 18 = 26, 18 + 1 * 18 = 36.
		for (int i = 0; i < myinv.func_70302_i_(); i++)
			func_75146_a(new SlotRestrictedInput(PlaceableItemType.ENCODED_PATTERN_W_OUTPUT, myinv, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		bindPlayerInventory(ip);
	}
}

package appeng.gui;

import appeng.common.base.AppEngTile;
import appeng.common.network.packets.PacketClickCraftMe;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.tile.TileController;
import appeng.slot.SlotFake;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Base of the mod's containers: the tile it shows and the player who opened it.
 */
public class AppEngContainer extends Container
{

	protected final EntityPlayer player;
	private TileEntity tile;
	public AppEngTile worldEntity;

	public AppEngContainer(EntityPlayer player, TileEntity te)
	{
		this.player = player;
		setTile(te);
	}

	/**
	 * The plain screen of a tile: the tile's slots, if it has any, and the player inventory.
	 */
	public static AppEngContainer withSlots(InventoryPlayer ip, TileEntity te)
	{
		AppEngContainer c = new AppEngContainer(ip.field_70458_d, te);
		if (te instanceof IInventory)
		{
			final IInventory inv = (IInventory) te;
			for (int i = 0; i < inv.func_70302_i_(); i++)
				c.func_75146_a(new Slot(inv, i, 8 + i % 9 * 18, 18 + i / 9 * 18) {

					@Override
					public boolean func_75214_a(ItemStack is)
					{
						return inv.func_94041_b(getSlotIndex(), is);
					}
				});
		}
		c.bindPlayerInventory(ip);
		return c;
	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer)
	{
		bindPlayerInventory(inventoryPlayer, 84);
	}

	/**
	 * The player's main inventory from top down, the hotbar below it.
	 */
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int top)
	{
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, top + i * 18));
		for (int i = 0; i < 9; i++)
			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, top + 58));
	}

	public TileEntity getTile()
	{
		return tile;
	}

	public void setTile(TileEntity te)
	{
		tile = te;
		worldEntity = te instanceof AppEngTile ? (AppEngTile) te : null;
	}

	@Override
	public boolean func_75145_c(EntityPlayer p)
	{
		return worldEntity == null || worldEntity.isUseableByPlayer(p);
	}

	public void handleSlotMEPacket(int mouseClick, int shift, int slotNumber, NBTTagCompound c)
	{
		throw new UnsupportedOperationException("gap");
	}

	public void handleSlotCraftPacket(int mouseClick, int shift, int slotNumber, NBTTagCompound c)
	{
		throw new UnsupportedOperationException("gap");
	}

	public void handleCraftPacket(EntityPlayerMP pmp, PacketClickCraftMe packet)
	{
		throw new UnsupportedOperationException("gap");
	}

	/**
	 * A fake slot takes a copy of the cursor stack, or is cleared.
	 */
	@Override
	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer p)
	{
		if (slotId >= 0 && slotId < field_75151_b.size() && func_75139_a(slotId) instanceof SlotFake)
		{
			((SlotFake) func_75139_a(slotId)).setFake(p.field_71071_by.func_70445_o());
			return null;
		}
		return super.func_75144_a(slotId, button, mode, p);
	}

	/**
	 * Shift-click: a stack of the player inventory goes into the network of a terminal, else into
	 * the slots of the tile that take it; a stack of the tile goes into the player inventory.
	 * What does not fit stays.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer p, int idx)
	{
		Slot from = func_75139_a(idx);
		ItemStack is = from.func_75211_c();
		if (is == null || from instanceof SlotFake || !from.func_82869_a(p))
			return null;

		boolean fromPlayer = from instanceof SlotPlayerInv || from instanceof SlotPlayerHotBar;
		if (fromPlayer && this instanceof IMENetworkContainer)
		{
			TileController tc = ((IMENetworkContainer) this).GetNetworkIME().realInv;
			if (tc != null && tc.isPowered())
				from.func_75215_d(Platform.addItems(tc.getNetworkInventory(), is));
			return null;
		}

		for (int pass = 0; pass < 2 && is.field_77994_a > 0; pass++)
			for (Object o : field_75151_b)
			{
				Slot to = (Slot) o;
				boolean toPlayer = to instanceof SlotPlayerInv || to instanceof SlotPlayerHotBar;
				if (to == from || toPlayer == fromPlayer || to instanceof SlotFake || !to.func_75214_a(is))
					continue;
				ItemStack in = to.func_75211_c();
				int limit = Math.min(to.func_75219_a(), is.func_77976_d());
				if (pass == 0 && in != null && Platform.isSameItem(in, is) && in.field_77994_a < limit)
				{
					int n = Math.min(is.field_77994_a, limit - in.field_77994_a);
					in.field_77994_a += n;
					is.field_77994_a -= n;
					to.func_75218_e();
				}
				else if (pass == 1 && in == null)
					to.func_75215_d(is.func_77979_a(Math.min(is.field_77994_a, limit)));
				if (is.field_77994_a == 0)
					break;
			}
		from.func_75215_d(is.field_77994_a == 0 ? null : is);
		return null;
	}
}

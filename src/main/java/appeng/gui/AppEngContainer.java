package appeng.gui;

import appeng.common.base.AppEngTile;
import appeng.common.network.packets.PacketClickCraftMe;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;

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
			for (int i = 0; i < ((IInventory) te).func_70302_i_(); i++)
				c.func_75146_a(new Slot((IInventory) te, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		c.bindPlayerInventory(ip);
		return c;
	}

	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer)
	{
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
		for (int i = 0; i < 9; i++)
			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 142));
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

	@Override
	public ItemStack func_82846_b(EntityPlayer p, int idx)
	{
		throw new UnsupportedOperationException("gap");
	}
}

package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.me.tiles.IGridMachine;
import appeng.me.tile.TileController;

import cpw.mods.fml.common.network.Player;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;

/**
 * A terminal's view of the network: on the client the list the server sent, sorted and searched,
 * as the inventory its slots show.
 */
public class NetworkedIMEI implements IInventory
{

	public Player targetPlayer;
	public float distanceMultiplier = 1.0f;
	public int wirelessSlot = -1;
	public IGridMachine machine;
	public TileController realInv;
	public int requestItems;

	public Packet getRequestPacket() throws IOException
	{
		throw new UnsupportedOperationException("gap");
	}

	public void resetSearch()
	{
		throw new UnsupportedOperationException("gap");
	}

	public boolean isValid()
	{
		throw new UnsupportedOperationException("gap");
	}

	public IAEItemStack getAEStack(int slot)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int func_70302_i_()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int func_70297_j_()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void func_70296_d()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}
}

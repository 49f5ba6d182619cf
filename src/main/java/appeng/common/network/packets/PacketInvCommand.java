/*
 * A screen's command about an inventory of its open container, sent as three ints: packet id,
 * command ordinal and slot number. On the server it finds the NetworkedIMEI of the player's open
 * container. REQUEST_ITEMS answers with a PacketMEInventoryUpdate. SPACE_CRAFTING_GRID moves every
 * stack of the slot's inventory into the network and hands what the network does not take to the
 * player inventory.
 */
package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;

import appeng.api.me.util.IMEInventory;
import appeng.me.NetworkedIMEI;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;

/**
 * A command of a screen about an inventory of its container, given by a slot number.
 */
public class PacketInvCommand extends AppEngPacket
{

	/**
	 * The ordinal is what travels, so sender and receiver must list the constants in the same
	 * order.
	 */
	public enum PacketInvCommands
	{
		/**
		 * Empty the crafting grid the slot belongs to into the network.
		 */
		SPACE_CRAFTING_GRID,

		/**
		 * Send the network's items to the terminal's list.
		 */
		REQUEST_ITEMS
	}

	public final PacketInvCommands command;
	public final int slotNumber;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container c = pmp.field_71070_bA;
		// A container without a NetworkedIMEI ignores the command.
		NetworkedIMEI imei = NetworkedIMEI.of(c);
		if (imei == null)
			return;

		TileController tc = imei.realInv;
		// A missing or unpowered controller leaves net null. REQUEST_ITEMS still answers, and the
		// grid command does nothing.
		IMEInventory net = tc != null && tc.isPowered() ? tc.getNetworkInventory() : null;

		if (command == PacketInvCommands.REQUEST_ITEMS)
		{
			try
			{
				// A null net sends a list whose count "#" is 0, which empties the terminal's list.
				PacketDispatcher.sendPacketToPlayer(new PacketMEInventoryUpdate(net == null ? null : net.getAvailableItems()).getPacket(), imei.targetPlayer);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else if (net != null)
		{
			// Takes the whole inventory that owns the slot, so every slot of the grid is emptied,
			// not only the one clicked.
			IInventory grid = c.func_75139_a(slotNumber).field_75224_c;
			for (int x = 0; x < grid.func_70302_i_(); x++)
			{
				// What addItems hands back is offered to the player inventory. A stack that still
				// has a size above 0 stays in the grid slot.
				ItemStack is = Platform.addItems(net, grid.func_70301_a(x));
				if (is != null)
					pmp.field_71071_by.func_70441_a(is);
				grid.func_70299_a(x, is == null || is.field_77994_a == 0 ? null : is);
			}
			// Reported once, after the whole grid has been gone through.
			c.func_75130_a(grid);
		}
	}

	public PacketInvCommand(DataInputStream stream) throws IOException
	{
		// An ordinal outside the enum throws here, so the packet is never built.
		command = PacketInvCommands.values()[stream.readInt()];
		slotNumber = stream.readInt();
	}

	// api
	public PacketInvCommand(PacketInvCommands command, int slotNumber) throws IOException
	{
		this.command = command;
		this.slotNumber = slotNumber;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		// The stream constructor and AppEngPacket.read expect this order: the id first, then
		// command and slot.
		data.writeInt(getPacketID());
		data.writeInt(command.ordinal());
		data.writeInt(slotNumber);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}
}

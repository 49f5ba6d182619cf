package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.network.INetworkManager;

/**
 * A command of a screen about an inventory of its container, given by a slot number.
 */
public class PacketInvCommand extends AppEngPacket
{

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
		throw new UnsupportedOperationException("gap");
	}

	public PacketInvCommand(DataInputStream stream) throws IOException
	{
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

		data.writeInt(getPacketID());
		data.writeInt(command.ordinal());
		data.writeInt(slotNumber);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}
}

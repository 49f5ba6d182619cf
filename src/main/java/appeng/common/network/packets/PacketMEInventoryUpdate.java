package appeng.common.network.packets;

import appeng.common.network.AppEngPacket;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;

/**
 * The network's items for the terminal's list: "#" how many, "#n" each item with its size "Cnt" and whether it is craftable "Craft".
 */
public class PacketMEInventoryUpdate extends AppEngPacket
{

	public final NBTTagCompound data;

	@Override
	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		throw new UnsupportedOperationException("gap");
	}

	public PacketMEInventoryUpdate(DataInputStream stream) throws IOException
	{
		data = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketMEInventoryUpdate(NBTTagCompound data) throws IOException
	{
		this.data = data;

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dx = new DataOutputStream(bytes);

		dx.writeInt(getPacketID());
		CompressedStreamTools.func_74799_a(data, dx);

		isChunkDataPacket = false;
		configureWrite(bytes.toByteArray());
	}
}

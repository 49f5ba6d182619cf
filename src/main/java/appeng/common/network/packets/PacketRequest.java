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
 * The crafting screen's answer: "#" the item and "C" how many to craft; empty when cancelled.
 */
public class PacketRequest extends AppEngPacket
{

	public final NBTTagCompound data;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		throw new UnsupportedOperationException("gap");
	}

	public PacketRequest(DataInputStream stream) throws IOException
	{
		data = CompressedStreamTools.func_74796_a(stream);
	}

	// api
	public PacketRequest(NBTTagCompound data) throws IOException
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

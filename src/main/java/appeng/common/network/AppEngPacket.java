package appeng.common.network;

import appeng.common.AppEng;
import appeng.common.network.packets.*;

import cpw.mods.fml.common.network.Player;

import java.io.DataInputStream;
import java.lang.reflect.Constructor;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * A packet of the mod: its bytes start with its id, and its class reads the rest in its stream
 * constructor. The side it arrives on runs its server or client half.
 */
public abstract class AppEngPacket
{

	/**
	 * The packet classes; an id is the index of its class here.
	 */
	private static final Class<?>[] PACKETS = { PacketActionTile.class, PacketBulkMAC.class, PacketCancelCrafting.class, PacketChangePage.class, PacketClickCraftMe.class, PacketClickSlotCraft.class, PacketClickSlotME.class,
			PacketConfigureTile.class, PacketCraftingMonitor.class, PacketGridAnimate.class, PacketTransitionPlane.class, PacketUpdatePageNum.class, PacketInvCommand.class, PacketRequest.class, PacketMEInventoryUpdate.class, PacketTileUpdate.class };

	protected boolean isChunkDataPacket;
	private Packet250CustomPayload p;

	/**
	 * A linear search of the table. Moving a class in it changes its id on the wire, so both sides
	 * must run the same table.
	 */
	public int getPacketID()
	{
		for (int id = 0; id < PACKETS.length; id++)
			if (PACKETS[id] == getClass())
				return id;
		throw new IllegalStateException(getClass() + " is not a packet of the mod");
	}

	/**
	 * Reads the packet whose id the stream starts with.
	 */
	public static AppEngPacket read(DataInputStream stream) throws Exception
	{
		// The id is the first int of the bytes. Each packet class needs a public constructor
		// taking the stream, which reads the rest.
		Constructor<?> c = PACKETS[stream.readInt()].getConstructor(DataInputStream.class);
		return (AppEngPacket) c.newInstance(stream);
	}

	protected void configureWrite(byte[] data)
	{
		p = new Packet250CustomPayload(AppEng.CHANNEL, data);
		// Copied here, so subclasses set isChunkDataPacket before calling configureWrite.
		p.isChunkDataPacket = isChunkDataPacket;
	}

	public Packet250CustomPayload getPacket()
	{
		// Null until the subclass constructor has called configureWrite.
		return p;
	}

	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		AppEng.log(getClass().getSimpleName() + " has no server half; dropped.");
	}

	public void clientPacketData(INetworkManager network, AppEngPacket packet, Player player)
	{
		AppEng.log(getClass().getSimpleName() + " has no client half; dropped.");
	}
}

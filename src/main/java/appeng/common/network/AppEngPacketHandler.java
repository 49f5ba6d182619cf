package appeng.common.network;

import appeng.util.Platform;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * The mod channel's handler: reads each packet by its id and runs the half of the side it
 * arrived on.
 */
public class AppEngPacketHandler implements IPacketHandler
{

	@Override
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player)
	{
		try
		{
			AppEngPacket pack = AppEngPacket.read(new DataInputStream(new ByteArrayInputStream(packet.field_73629_c)));
			// The same packet object is passed as its own argument.
			if (Platform.isClient())
				pack.clientPacketData(manager, pack, player);
			else
				pack.serverPacketData(manager, pack, player);
		}
		catch (RuntimeException e)
		{
			// Unchecked failures pass on as they are. Checked ones, such as a missing stream
			// constructor, are wrapped so the interface's signature holds.
			throw e;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}

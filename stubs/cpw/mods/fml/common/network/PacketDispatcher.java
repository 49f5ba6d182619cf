// Stand-in for the FML host (Forge Mod Loader for Minecraft 1.6.4), not part of the mod.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Unlike FML, which sends packets at once, this stub queues them until the host delivers them.
 */
public class PacketDispatcher
{

	public static void sendPacketToServer(Packet p)
	{
		NetworkRegistry.instance().queue(Side.SERVER, (Packet250CustomPayload) p, (Player) Minecraft.func_71410_x().field_71439_g);
	}

	public static void sendPacketToPlayer(Packet p, Player player)
	{
		NetworkRegistry.instance().queue(Side.CLIENT, (Packet250CustomPayload) p, player);
	}

	public static void sendPacketToAllPlayers(Packet p)
	{
		for (EntityPlayer player : Minecraft.func_71410_x().field_71441_e.field_73010_i)
			sendPacketToPlayer(p, (Player) player);
	}
}

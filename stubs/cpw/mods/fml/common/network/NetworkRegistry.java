// Stand-in for the FML host (Forge Mod Loader for Minecraft 1.6.4), not part of the mod.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;

/**
 * Channels and gui handlers of the mods. Packets wait in a queue for each side until the host's
 * tick delivers them to the channel's handler, with the player, on that side.
 */
public class NetworkRegistry
{

	private static NetworkRegistry INSTANCE = new NetworkRegistry();

	private final Map<String, IPacketHandler> channels = new HashMap<String, IPacketHandler>();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final Map<Side, List<Object[]>> queues = new HashMap<Side, List<Object[]>>();

	public static NetworkRegistry instance()
	{
		return INSTANCE;
	}

	/**
	 * Stand-in only: a new game starts with no channels, handlers or packets.
	 */
	public static void reset()
	{
		INSTANCE = new NetworkRegistry();
	}

	public void registerChannel(IPacketHandler handler, String channel)
	{
		channels.put(channel, handler);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	void queue(Side to, Packet250CustomPayload p, Player player)
	{
		if (!queues.containsKey(to))
			queues.put(to, new ArrayList<Object[]>());
		queues.get(to).add(new Object[] { p, player });
	}

	/**
	 * Stand-in only: delivers the packets waiting for this side; those sent meanwhile wait.
	 */
	public void deliver(Side to)
	{
		List<Object[]> q = queues.remove(to);
		if (q == null)
			return;
		Side old = FMLCommonHandler.instance().setEffectiveSide(to);
		try
		{
			for (Object[] e : q)
			{
				Packet250CustomPayload p = (Packet250CustomPayload) e[0];
				IPacketHandler h = channels.get(p.field_73630_a);
				// Handlers get a null network manager here, unlike FML, which passes the
				// connection.
				if (h != null)
					h.onPacketData(null, p, (Player) e[1]);
			}
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	/**
	 * On the server the player's open container closes, the handler's container opens and the
	 * client's screen follows, as FML's open-gui packet makes it; on the client only the screen
	 * opens.
	 */
	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler h = guiHandlers.get(mod);
		if (h == null)
			return;
		if (FMLCommonHandler.instance().getEffectiveSide().isServer())
		{
			Container c = (Container) h.getServerGuiElement(id, player, world, x, y, z);
			if (c == null)
				return;
			c.field_75152_c = ++player.currentWindowId;
			player.func_71053_j();
			// Unlike FML, the player is not added as a crafter, so no slot contents are sent.
			player.field_71070_bA = c;
		}
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try
		{
			Object gui = h.getClientGuiElement(id, player, world, x, y, z);
			if (gui instanceof GuiScreen)
				Minecraft.func_71410_x().func_71373_a((GuiScreen) gui);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}
}

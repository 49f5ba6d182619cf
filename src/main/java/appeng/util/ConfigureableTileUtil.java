/*
 * Reads a setting's current value from the tile's config manager, picks the next or previous
 * constant with wrap-around, and sends the tile's coordinates, the setting name and the constant's
 * name to the server; nothing is changed locally.
 */
package appeng.util;

import appeng.common.network.packets.PacketConfigureTile;
import appeng.interfaces.IConfigEnabledTile;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.tileentity.TileEntity;

/**
 * Steps a setting of a tile and tells the server.
 */
public class ConfigureableTileUtil
{

	private final IConfigEnabledTile tile;

	public ConfigureableTileUtil(IConfigEnabledTile tile)
	{
		this.tile = tile;
	}

	public void nextConfiguration(String name)
	{
		send(name, Platform.nextEnum((Enum) tile.getConfigManager().getSetting(name)));
	}

	public void prevConfiguration(String name)
	{
		send(name, Platform.prevEnum((Enum) tile.getConfigManager().getSetting(name)));
	}

	private void send(String name, Enum value)
	{
		TileEntity te = (TileEntity) tile;
		try
		{
			PacketDispatcher.sendPacketToServer(new PacketConfigureTile(te.field_70329_l, te.field_70330_m, te.field_70327_n, name, value.name()).getPacket());
		}
		catch (IOException e)
		{
			// If building the packet fails, the trace is printed and nothing is sent.
			e.printStackTrace();
		}
	}
}

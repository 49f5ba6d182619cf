/*
 * Adds an Encode button to the pattern encoder screen. Pressing it sends the server a tile action
 * that carries the encoder's coordinates, action 0 and an empty payload, and the server's handling
 * of that action does the encoding.
 */
package appeng.me.gui;

import appeng.common.network.packets.PacketActionTile;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerPatternEncoder;
import appeng.me.tile.TilePatternEncoder;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

/**
 * The encoder's screen: its slots and the Encode button, which asks the tile to encode.
 */
public class GuiPatternEncoder extends AppEngGui
{

	private GuiButton encode;

	public GuiPatternEncoder(InventoryPlayer ip, TilePatternEncoder te)
	{
		super(new ContainerPatternEncoder(ip, te));
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// The button is made in init, after the base init has set the screen's left and top, so it
		// can be placed relative to them; it is 42 by 20 pixels with id 0.
		field_73887_h.add(encode = new GuiButton(0, field_74198_m + 100, field_74197_n + 58, 42, 20, StatCollector.func_74838_a("AppEng.Gui.Encode")));
	}

	@Override
	protected void useButton(GuiButton btn, boolean useRight)
	{
		// Clicks on any other button do nothing here.
		if (btn != encode)
			return;
		TileEntity te = gci.getTile();
		try
		{
			PacketDispatcher.sendPacketToServer(new PacketActionTile(te.field_70329_l, te.field_70330_m, te.field_70327_n, 0, new ByteArrayOutputStream()).getPacket());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

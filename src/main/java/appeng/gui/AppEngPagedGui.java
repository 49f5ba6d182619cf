/*
 * A paged screen sets up two buttons on opening and asks the server for the current page. Each
 * later click asks it to step back or forward by one page.
 */
package appeng.gui;

import appeng.common.network.packets.PacketChangePage;
import appeng.common.network.packets.PacketUpdatePageNum;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.StatCollector;

/**
 * A screen with pages: prev and next ask the server for the page before or after; on opening it
 * asks which page it shows.
 */
public class AppEngPagedGui extends AppEngGui
{

	protected GuiButton prev;
	protected GuiButton next;
	public int pageNumber;
	public int maxPages;

	public AppEngPagedGui(AppEngContainer c)
	{
		super(c);
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Both buttons sit 55 pixels above the panel's bottom edge, inside its height.
		int y = field_74197_n + field_74195_c - 55;
		field_73887_h.add(prev = new GuiButton(0, field_74198_m + 9, y, 42, 20, StatCollector.func_74838_a("AppEng.Gui.Prev")));
		// 42 wide at width - 49 leaves a 7-pixel margin on the right, against 9 on the left for
		// prev.
		field_73887_h.add(next = new GuiButton(1, field_74198_m + field_74194_b - 49, y, 42, 20, StatCollector.func_74838_a("AppEng.Gui.Next")));
		try
		{
			PacketDispatcher.sendPacketToServer(new PacketUpdatePageNum(0, 0).getPacket());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void useButton(GuiButton btn, boolean useRight)
	{
		// Clicks on a subclass's other buttons end here; left and right clicks page alike.
		if (btn != prev && btn != next)
			return;
		try
		{
			PacketDispatcher.sendPacketToServer(new PacketChangePage(btn == prev ? -1 : 1).getPacket());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

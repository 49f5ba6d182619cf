package appeng.me.gui;

import appeng.gui.AppEngGui;
import appeng.me.container.ContainerPreformatter;
import appeng.me.tile.TilePartitioner;

import net.minecraft.entity.player.InventoryPlayer;

public class GuiPreformatter extends AppEngGui
{

	public GuiPreformatter(InventoryPlayer ip, TilePartitioner te)
	{
		super(new ContainerPreformatter(ip, te));
	}

	public void snagNameFromCell()
	{
		throw new UnsupportedOperationException("gap");
	}
}

package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileAssembler;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerAssembler extends AppEngContainer
{

	public Inv myinv;

	public static class Inv
	{

		public void setInventory(TileAssembler inv)
		{
			throw new UnsupportedOperationException("gap");
		}
	}

	public ContainerAssembler(InventoryPlayer ip, TileAssembler te)
	{
		super(ip.field_70458_d, te);
		throw new UnsupportedOperationException("gap");
	}
}

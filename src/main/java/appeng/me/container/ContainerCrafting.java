package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.gui.AppEngContainer;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ContainerCrafting extends AppEngContainer
{

	public ContainerCrafting(InventoryPlayer ip, IGridTileEntity te, ItemStack item)
	{
		super(ip.field_70458_d, (TileEntity) te);
		throw new UnsupportedOperationException("gap");
	}
}

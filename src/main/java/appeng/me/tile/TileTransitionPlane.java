package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.network.packets.PacketTransitionPlane;
import appeng.me.basetiles.TileME;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class TileTransitionPlane extends TileME implements IGridTileEntity
{

	/**
	 * While the grid is powered, the item goes into the network; what does not fit stays on the
	 * entity, which is gone when all of it fit. The players see the item absorbed.
	 */
	public void addItem(EntityItem entity)
	{
		IGridInterface grid = getGrid();
		ItemStack is = entity.func_92059_d();
		if (grid == null || !isPowered())
			return;

		ItemStack left = Platform.addItems(((TileController) grid.getController()).getNetworkInventory(), is);
		// If nothing fit, the entity is left as it was and no packet is sent.
		if (left != null && left.field_77994_a == is.field_77994_a)
			return;
		if (left == null)
			entity.func_70106_y();
		else
			entity.func_92058_a(left);

		try
		{
			// Coordinates are narrowed to float for the packet. A failure to build it is only
			// logged, since the item is already taken.
			PacketDispatcher.sendPacketToAllPlayers(new PacketTransitionPlane((float) entity.field_70165_t, (float) entity.field_70163_u, (float) entity.field_70161_v, orientation, false).getPacket());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

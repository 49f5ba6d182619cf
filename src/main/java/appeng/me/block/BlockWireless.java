/*
 * Implements an opaque block with a TileWireless tile that opens the GUI_WIRELESS screen on
 * right-click. It uses the same wireless texture on all six sides.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileWireless;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockWireless extends AppEngSubBlock implements IDismantleable
{

	public BlockWireless(AppEngMultiBlock which , boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "WirelessAccessPoint";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side) {
		TileEntity te = w.func_72796_p( x, y, z );
		// The screen opens when a tile exists and func_70093_af is false, with no client-side
		// early return, so Platform.openGui runs on both sides. Otherwise false is returned and
		// the click is left to default handling.
		if ( te != null && !p.func_70093_af() )
		{
			Platform.openGui( p, AppEngGuiHandler.GUI_WIRELESS, w, x, y, z );
			return true;
		}
		else
			return false;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileWireless();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.BlockWireless.get();
	}
}

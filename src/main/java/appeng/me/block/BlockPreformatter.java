/*
 * Implements an opaque, always-enabled block whose tile is a TilePartitioner. It opens the
 * GUI_PREFORMATTER screen on right-click and textures its top, bottom and sides separately. The
 * GUI opens with no client check, so both sides reach Platform.openGui.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TilePartitioner;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockPreformatter extends AppEngSubBlock implements IDismantleable
{
	public BlockPreformatter(AppEngMultiBlock which) {
		super(which, true);
		unlocalizedName = "Partitioner";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TilePartitioner();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		// Side 0 uses the generic bottom and side 1 the preformatter face, while sides 2 to 5 use
		// the preformatter side texture.
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		else if ( side == 1 )
			return AppEngTextureRegistry.Blocks.BlockPreformatter.get();
		else
			return AppEngTextureRegistry.Blocks.BlockPreformatterSide.get();
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side) {
		TileEntity te = w.func_72796_p( x, y, z );
		// The screen needs a tile at the position and a false func_70093_af; otherwise false is
		// returned and the click goes unhandled here.
		if ( te != null && !p.func_70093_af() )
		{
			Platform.openGui( p, AppEngGuiHandler.GUI_PREFORMATTER, w, x, y, z );
			return true;
		}
		else
			return false;
	}

}

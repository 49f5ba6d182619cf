/*
 * Implements an opaque block backed by a TilePatternEncoder that opens the GUI_PATTERN_ENCODER
 * screen on right-click and picks its texture by side. Unlike the power relay, quantum link and
 * terminal blocks, it does not return early on the client, so Platform.openGui is called on
 * whichever side handles the click.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TilePatternEncoder;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockPatternEncoder extends AppEngSubBlock implements IDismantleable
{

	public BlockPatternEncoder(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "PatternEncoder";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side) {
		TileEntity te = w.func_72796_p( x, y, z );
		// The screen opens only when a tile exists and func_70093_af is false. Returning false
		// otherwise leaves the click to default handling.
		if ( te != null && !p.func_70093_af() )
		{
			Platform.openGui( p, AppEngGuiHandler.GUI_PATTERN_ENCODER, w, x, y, z );
			return true;
		}
		else
			return false;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TilePatternEncoder();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		// Side 0 gets the generic bottom and side 1 the encoder face, while sides 2 through 5
		// share one side texture.
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		else if ( side == 1 )
			return AppEngTextureRegistry.Blocks.BlockPatternEncoder.get();
		else
			return AppEngTextureRegistry.Blocks.BlockPatternEncoderSide.get();
	}
}

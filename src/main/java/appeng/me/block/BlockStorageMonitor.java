/*
 * Implements an opaque block with a TileStorageMonitor tile and no click handling of its own; it
 * only supplies the tile and per-side textures.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileStorageMonitor;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockStorageMonitor extends AppEngSubBlock implements IDismantleable
{

	public BlockStorageMonitor(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "StorageMonitor";
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileStorageMonitor();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		// Side 0 gets the bottom texture and side 1 the top. Side 2 draws entry 7 of the
		// MEStorageMonitor array, and sides 3 to 5 fall back to the generic side.
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		if ( side == 2 )
			return AppEngTextureRegistry.Blocks.MEStorageMonitor[7].get();
		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

}

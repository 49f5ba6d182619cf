/*
 * Implements a non-opaque block with a TileQuantumBridge tile, the same tile class as
 * BlockQuantumLinkChamber, and no click handling of its own. Like the chamber, it calls
 * func_72845_h at its own position after each neighbour change. It draws the ring-edge texture on
 * all six sides.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileQuantumBridge;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockQuantumRing extends AppEngSubBlock implements IDismantleable
{

	@Override
	public int getLightOpacity()
	{
		// The light opacity is 2, one more than the link chamber's 1.
		return 2;
	}

	public BlockQuantumRing(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "QuantumRing";
	}

	@Override
	public void onNeighborBlockChange(World w, int x, int y, int z, int blockId) {
		super.onNeighborBlockChange(w, x, y, z, blockId);
		w.func_72845_h(x, y, z);
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileQuantumBridge();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.BlockQRingEdge.get();
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}
}

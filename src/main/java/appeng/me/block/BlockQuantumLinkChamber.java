/*
 * Implements a non-opaque block whose tile is a TileQuantumBridge, the same tile class that
 * BlockQuantumRing creates. Right-clicking opens GUI_QUANTUM_LINK from the server side. On any
 * neighbouring block change it runs the base handling and then calls func_72845_h on the world at
 * its own coordinates.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileQuantumBridge;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockQuantumLinkChamber extends AppEngSubBlock implements IDismantleable
{

	@Override
	public int getLightOpacity()
	{
		// The light opacity is 1, one less than the ring's 2.
		return 1;
	}

	public BlockQuantumLinkChamber(AppEngMultiBlock which, boolean Enabled) {
		super(which, Enabled);
		unlocalizedName = "QuantumLink";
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
		return AppEngTextureRegistry.Blocks.BlockQLink.get();
	}

	@Override
	public boolean isOpaqueCube() {
		// The block reports false here, as the ring does, unlike the opaque machine blocks in this
		// package.
		return false;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side) {
		TileEntity te = w.func_72796_p( x, y, z );
		if ( te != null && !p.func_70093_af() )
		{
			// Client-side clicks return true at once, leaving the GUI to the server's call.
			if ( Platform.isClient() )
				return true;
			Platform.openGui( p, AppEngGuiHandler.GUI_QUANTUM_LINK, w, x, y, z );
			return true;
		}
		else
			return false;
	}
}

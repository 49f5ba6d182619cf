/*
 * Implements an always-enabled opaque block, since the constructor passes true, backed by a
 * TilePowerRelay. Its GUI_POWERRELAY screen is opened on right-click by the server side only. The
 * south face is drawn with the linked-controller texture and the other five faces with the relay
 * texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TilePowerRelay;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockPowerRelay extends AppEngSubBlock implements IDismantleable
{

	public BlockPowerRelay(AppEngMultiBlock which) {
		super(which, true);
		unlocalizedName = "PowerRelay";
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		// This compares against ForgeDirection.SOUTH's ordinal, which is 3, so side 3 alone gets
		// the controller-linked texture.
		if ( side == ForgeDirection.SOUTH.ordinal() )
			return AppEngTextureRegistry.Blocks.BlockControllerLinked.get();
		return AppEngTextureRegistry.Blocks.BlockPowerRelay.get();
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TilePowerRelay();
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer p, int side) {
		TileEntity te = w.func_72796_p( x, y, z );
		if ( te != null && !p.func_70093_af() )
		{
			// On the client the click is reported as handled without opening anything, so only the
			// server calls openGui.
			if ( Platform.isClient() )
				return true;
			Platform.openGui( p, AppEngGuiHandler.GUI_POWERRELAY, w, x, y, z );
			return true;
		}
		else
			return false;
	}

}

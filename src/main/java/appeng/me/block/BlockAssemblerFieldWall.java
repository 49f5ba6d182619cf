/*
 * Wall block of the assembler multiblock, backed by a TileAssemblerMB. It shows one texture on all
 * sides and opens the multiblock GUI only when the structure reports itself complete.
 */
package appeng.me.block;

import appeng.api.me.tiles.IAssemblerMB;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileAssemblerMB;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockAssemblerFieldWall extends AppEngSubBlock implements IDismantleable
{
	public BlockAssemblerFieldWall(AppEngMultiBlock mb, boolean enable) 
	{
		super(mb, enable);
		unlocalizedName = "AssemblerContainmentWall";
	}

	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}
	
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity = world.func_72796_p(x, y, z);

		if (tileEntity == null || player.func_70093_af())
			return false;
		else
		{
			// A tile that is not an IAssemblerMB still falls through to return true, consuming the
			// click without opening anything. An incomplete structure returns false.
			if (tileEntity instanceof IAssemblerMB)
			{
				if (((IAssemblerMB) tileEntity).isComplete())
				{
					// Only the server opens the GUI, while the client still returns true, so both
					// sides count the click as handled.
					if (Platform.isServer())
						Platform.openGui(player, AppEngGuiHandler.GUI_ASSEMBLERMB, world, x, y, z);
				}
				else
					return false;
			}

			return true;
		}
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.BlockContainmentWall.get();
	}
	
	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return new TileAssemblerMB();
	}
	
	@Override
	public boolean hasTileEntity()
	{
		return true;
	}
}

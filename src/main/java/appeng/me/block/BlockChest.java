/*
 * Chest block backed by a TileChest. A wrench click rotates the tile's orientation, and any other
 * plain click opens the tile's GUI from the server. The bottom, top, front (side 2) and remaining
 * sides each use their own texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileChest;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockChest extends AppEngSubBlock implements IDismantleable
{
	public BlockChest(AppEngMultiBlock mb)
	{
		super(mb, true);
		unlocalizedName = "Chest";
	}
	
	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		if (side == 0)
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if (side == 1)
			return AppEngTextureRegistry.Blocks.BlockChestTopRed.get();
		if (side == 2)
			return AppEngTextureRegistry.Blocks.BlockChestFront.get();

		return AppEngTextureRegistry.Blocks.BlockChestSide.get();
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity = world.func_72796_p(x, y, z);

        ItemStack equipped = player.func_71045_bC();
		// The wrench check comes before the func_70093_af() check, so a wrench rotates the chest
		// regardless of that check. cycleOrientations is given false as its second argument, and
		// the tile is then marked for update.
		if ( Platform.isWrench( player, equipped, x, y, z ) )
		{
			TileChest chest = (TileChest) tileEntity;
			chest.orientation = Platform.cycleOrientations( chest.orientation, false );
			chest.markForUpdate();
			return true;
		}
		
		if (tileEntity != null && !player.func_70093_af())
		{
			// The client returns true without opening anything, so both sides treat the click as
			// handled while only the server opens the GUI.
			if (Platform.isClient())
				return true;

			if (tileEntity != null && tileEntity instanceof AppEngTile)
				((AppEngTile) tileEntity).openGui(player);

			return true;
		}

		// Reached when there is no tile or func_70093_af() is true, and the click is not consumed.
		return false;
	}
	
	@Override
	public boolean hasTileEntity() 
	{
		return true;
	}
	
	@Override
	public TileEntity createNewTileEntity(World world)
	{
		return new TileChest();
	}
}

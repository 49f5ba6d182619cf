/*
 * Condenser block backed by a TileCondenser. Using it while holding a storage component with
 * func_70093_af() true tries to upgrade the tile and, on success, removes one item from the
 * inventory slot field_70461_c. A normal click opens the tile's GUI from the server. One texture
 * is used on all sides.
 */
package appeng.me.block;

import appeng.api.me.items.IStorageComponent;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileCondenser;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCondenser extends AppEngSubBlock implements IDismantleable
{
	public BlockCondenser(AppEngMultiBlock mb)
	{
		super(mb, true);
		unlocalizedName = "Condenser";
	}
	
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity = world.func_72796_p(x, y, z);
		
		if (player.func_71045_bC() != null)
		{
			ItemStack stack = player.func_71045_bC();
			Item item = stack.func_77973_b();
			// All three conditions must hold: the item implements IStorageComponent, it reports
			// the stack as a component, and func_70093_af() is true.
			if (item instanceof IStorageComponent && ((IStorageComponent) item).isStorageComponent(stack) && player.func_70093_af())
			{
				if (((TileCondenser) tileEntity).upgrade(stack))
					player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
				// Returns true even when upgrade fails, so a rejected component still consumes the
				// click.
				return true;
			}
		}

		// Otherwise a plain click opens the GUI on the server, while the client just returns true.
		if (tileEntity != null && !player.func_70093_af())
		{
			if (Platform.isClient())
				return true;

			if (tileEntity != null && tileEntity instanceof AppEngTile)
				((AppEngTile) tileEntity).openGui(player);

			return true;
		}

		return false;
	}

	@Override
	public boolean hasTileEntity() 
	{
		return true;
	}
	
	@Override
	public Icon getBlockTextureFromSide(int side) 
	{
		return AppEngTextureRegistry.Blocks.BlockCondendser.get();
	}

	@Override
	public TileEntity createNewTileEntity(World world) 
	{
		return new TileCondenser();
	}

	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}

}

/*
 * Lets one block id carry up to 16 kinds of block. Each AppEngSubBlock adds itself through
 * addSubBlock and gets its list index as its metadata. Every block hook reads the metadata at the
 * position, looks up that sub-block and forwards the call, with a fallback when the metadata has
 * no sub-block. For placed blocks, the textures are swapped by the facing of an AppEngTile. The
 * item form takes its name from the sub-block its damage picks.
 */
package appeng.common.base;

import appeng.common.AppEngTextureRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * One Minecraft block holding up to 16 kinds of block: the metadata picks the AppEngSubBlock that
 * gets each hook.
 */
public class AppEngMultiBlock extends Block
{

	/**
	 * The index of a sub-block in this list is its metadata. Entries are only appended, so each
	 * sub-block's metadata depends on the order in which the sub-blocks were constructed.
	 */
	private final List<AppEngSubBlock> subBlocks = new ArrayList<AppEngSubBlock>();

	/**
	 * Places the multi-block; each metadata is named after its sub-block.
	 */
	public static class AppEngMultiBlockItem extends ItemBlock
	{

		public AppEngMultiBlockItem(int id)
		{
			super(id);
			func_77627_a(true);
		}

		@Override
		public String func_77667_c(ItemStack is)
		{
			// Finds the block through the Block array slot of func_77883_f() and casts it, so that
			// slot must hold an AppEngMultiBlock. For example, damage 3 whose sub-block has
			// unlocalizedName "x" gives "tile.AppEng.x". Unknown damage falls back to the
			// superclass name.
			AppEngSubBlock sb = ((AppEngMultiBlock) Block.field_71973_m[func_77883_f()]).getSubBlock(is.func_77960_j());
			return sb == null ? super.func_77667_c(is) : "tile.AppEng." + sb.unlocalizedName;
		}
	}

	public AppEngMultiBlock(int id)
	{
		super(id);
	}

	/**
	 * Adds the sub-block; returns its metadata.
	 */
	int addSubBlock(AppEngSubBlock sb)
	{
		// Sixteen sub-blocks fill metadata 0 to 15, so the seventeenth call throws instead of
		// handing out 16.
		if (subBlocks.size() >= 16)
			throw new IllegalStateException("A multi-block holds 16 sub-blocks");
		subBlocks.add(sb);
		// The first sub-block added gets 0, the next 1, and so on.
		return subBlocks.size() - 1;
	}

	public AppEngSubBlock getSubBlock(int meta)
	{
		// Negative or unassigned metadata gives null, which is why every hook below checks for
		// null.
		return meta >= 0 && meta < subBlocks.size() ? subBlocks.get(meta) : null;
	}

	private AppEngSubBlock getSubBlock(World w, int x, int y, int z)
	{
		return getSubBlock(w.func_72805_g(x, y, z));
	}

	@Override
	public boolean hasTileEntity(int meta)
	{
		AppEngSubBlock sb = getSubBlock(meta);
		return sb != null && sb.hasTileEntity();
	}

	@Override
	public TileEntity createTileEntity(World world, int meta)
	{
		return getSubBlock(meta).createNewTileEntity(world);
	}

	@Override
	public int getLightOpacity(World world, int x, int y, int z)
	{
		AppEngSubBlock sb = getSubBlock(world, x, y, z);
		// Metadata without a sub-block counts as fully opaque (255).
		return sb == null ? 255 : sb.getLightOpacity();
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		AppEngSubBlock sb = getSubBlock(world, x, y, z);
		return sb != null && sb.onBlockActivated(world, x, y, z, player, side);
	}

	@Override
	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
		AppEngSubBlock sb = getSubBlock(world, x, y, z);
		if (sb != null)
			sb.onNeighborBlockChange(world, x, y, z, neighborId);
	}

	@Override
	public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
		AppEngSubBlock sb = getSubBlock(world, x, y, z);
		if (sb != null)
			sb.onEntityCollidedWithBlock(world, x, y, z, entity);
	}

	@Override
	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		int meta = world.func_72805_g(x, y, z);
		AppEngSubBlock sb = getSubBlock(meta);
		// The sub-block gets a one-item stack of this block carrying the same metadata, so it can
		// tell which kind is asking.
		return sb == null ? super.func_71872_e(world, x, y, z) : sb.getCollisionBoundingBoxFromPool(world, x, y, z, new ItemStack(this, 1, meta));
	}

	@Override
	public Icon func_71858_a(int side, int meta)
	{
		AppEngSubBlock sb = getSubBlock(meta);
		// Metadata without a sub-block gets no icon.
		return sb == null ? null : sb.getBlockTextureFromSide(side);
	}

	/**
	 * A turned tile shows its front (the side-2 texture) on the side it faces, and that side's
	 * texture on side 2.
	 */
	@Override
	public Icon func_71895_b(IBlockAccess w, int x, int y, int z, int side)
	{
		TileEntity te = w.func_72796_p(x, y, z);
		// With no AppEngTile at the position, facing is 2, so the lookup below leaves every side
		// as it is.
		int facing = te instanceof AppEngTile ? ((AppEngTile) te).orientation.ordinal() : 2;
		// Example with facing 5: side 5 asks for the side-2 (front) icon, side 2 asks for the
		// side-5 icon, and every other side keeps its own.
		return func_71858_a(side == facing ? 2 : side == 2 ? facing : side, w.func_72805_g(x, y, z));
	}

	@Override
	public void func_94332_a(IconRegister ir)
	{
		// Only hands the register on; the textures fetch their icons on their next get.
		AppEngTextureRegistry.registerIcons(ir);
	}

	@Override
	public int func_71899_b(int meta)
	{
		return meta;
	}
}

// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.block;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A block type; the world keeps ids and metadata and calls these hooks.
 */
public class Block
{

	public static final Block[] field_71973_m = new Block[4096];
	public static final int[] field_71971_o = new int[4096];
	public static final StepSound field_71976_h = new StepSound("stone", 1.0F, 1.0F);

	public final int field_71990_ca;
	public StepSound field_72020_cn = field_71976_h;
	private String field_71968_b;

	public Block(int id)
	{
		field_71990_ca = id;
		// A taken id is overwritten here; Minecraft throws instead.
		field_71973_m[id] = this;
	}

	public String func_71917_a()
	{
		return "tile." + field_71968_b;
	}

	/**
	 * Forge: whether a tile belongs to this block with the given metadata.
	 */
	public boolean hasTileEntity(int metadata)
	{
		// Always false here; Forge answers from the block's container flag.
		return false;
	}

	/**
	 * Forge: makes the tile the world places with this block.
	 */
	public TileEntity createTileEntity(World world, int metadata)
	{
		return null;
	}

	/**
	 * Forge: how much light the block at this place stops.
	 */
	public int getLightOpacity(World world, int x, int y, int z)
	{
		return field_71971_o[field_71990_ca];
	}

	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_71863_a(World world, int x, int y, int z, int neighborId)
	{
	}

	public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
	}

	public void func_71861_g(World world, int x, int y, int z)
	{
	}

	public void func_71852_a(World world, int x, int y, int z, int id, int meta)
	{
	}

	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		// Always a full cube here; Minecraft uses the block's set bounds.
		return AxisAlignedBB.func_72332_a().func_72299_a(x, y, z, x + 1, y + 1, z + 1);
	}

	public Icon func_71858_a(int side, int meta)
	{
		return null;
	}

	/**
	 * The icon of the side of the block at that place, as the world's renderer draws it.
	 */
	public Icon func_71895_b(IBlockAccess w, int x, int y, int z, int side)
	{
		return func_71858_a(side, w.func_72805_g(x, y, z));
	}

	public void func_94332_a(IconRegister ir)
	{
	}

	public int func_71899_b(int meta)
	{
		return 0;
	}
}

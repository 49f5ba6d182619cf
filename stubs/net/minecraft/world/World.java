// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

/**
 * The one world both sides of the single-player host share: block ids, metadata and tiles by
 * position, entities, and a tick that updates them.
 */
public class World implements IBlockAccess
{

	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<TileEntity> field_73009_h = new ArrayList<TileEntity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();

	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();

	/**
	 * Stand-in only: the positions markBlockForUpdate was called for, for a test to read.
	 */
	public final Set<List<Integer>> markedForUpdate = new HashSet<List<Integer>>();
	private final Set<List<Integer>> toSend = new LinkedHashSet<List<Integer>>();

	private static long key(int x, int y, int z)
	{
		return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | (long) z & 0x3FFFFFF;
	}

	public int func_72798_a(int x, int y, int z)
	{
		// Any y is stored here; the host gives 0 for y below 0 or above 255.
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[0];
	}

	public int func_72805_g(int x, int y, int z)
	{
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[1];
	}

	public TileEntity func_72796_p(int x, int y, int z)
	{
		return tiles.get(key(x, y, z));
	}

	public void func_72837_a(int x, int y, int z, TileEntity te)
	{
		func_72932_q(x, y, z);
		te.func_70308_a(this);
		te.field_70329_l = x;
		te.field_70330_m = y;
		te.field_70327_n = z;
		te.func_70312_q();
		tiles.put(key(x, y, z), te);
		field_73009_h.add(te);
	}

	public void func_72932_q(int x, int y, int z)
	{
		TileEntity old = tiles.remove(key(x, y, z));
		if (old != null)
		{
			old.func_70313_j();
			field_73009_h.remove(old);
		}
	}

	/**
	 * Places a block; flag 1 tells the neighbours, flag 2 marks the block for update.
	 */
	public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
	{
		int oldId = func_72798_a(x, y, z);
		if (oldId > 0)
			Block.field_71973_m[oldId].func_71852_a(this, x, y, z, oldId, func_72805_g(x, y, z));
		func_72932_q(x, y, z);

		if (id == 0)
			blocks.remove(key(x, y, z));
		else
		{
			blocks.put(key(x, y, z), new int[] { id, meta });
			Block b = Block.field_71973_m[id];
			if (b.hasTileEntity(meta))
				func_72837_a(x, y, z, b.createTileEntity(this, meta));
			b.func_71861_g(this, x, y, z);
		}

		if ((flags & 2) != 0)
			func_72845_h(x, y, z);
		if ((flags & 1) != 0)
			func_72898_h(x, y, z, id == 0 ? oldId : id);
		// Always true here; the host returns false when nothing changes or y is out of range.
		return true;
	}

	public boolean func_94571_i(int x, int y, int z)
	{
		return func_72832_d(x, y, z, 0, 0, 3);
	}

	public void func_72845_h(int x, int y, int z)
	{
		markedForUpdate.add(java.util.Arrays.asList(x, y, z));
		toSend.add(java.util.Arrays.asList(x, y, z));
	}

	/**
	 * Stand-in only: the tiles of the blocks marked for update since the last call, whose
	 * description the host sends to the client.
	 */
	public List<TileEntity> takeMarkedTiles()
	{
		List<TileEntity> marked = new ArrayList<TileEntity>();
		for (List<Integer> c : toSend)
		{
			TileEntity te = func_72796_p(c.get(0), c.get(1), c.get(2));
			if (te != null)
				marked.add(te);
		}
		toSend.clear();
		return marked;
	}

	public void func_72898_h(int x, int y, int z, int id)
	{
		int[][] sides = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
		for (int[] s : sides)
		{
			Block b = Block.field_71973_m[func_72798_a(x + s[0], y + s[1], z + s[2])];
			if (b != null)
				b.func_71863_a(this, x + s[0], y + s[1], z + s[2], id);
		}
	}

	public boolean func_72838_d(Entity e)
	{
		e.field_70170_p = this;
		field_72996_f.add(e);
		if (e instanceof EntityPlayer)
			field_73010_i.add((EntityPlayer) e);
		return true;
	}

	/**
	 * One tick: every entity moves and touches the block it is in, then every live tile updates.
	 */
	public void func_72939_s()
	{
		for (Entity e : new ArrayList<Entity>(field_72996_f))
		{
			if (e.field_70128_L)
				continue;
			e.func_70071_h_();
			int x = (int) Math.floor(e.field_70165_t), y = (int) Math.floor(e.field_70163_u), z = (int) Math.floor(e.field_70161_v);
			Block b = Block.field_71973_m[func_72798_a(x, y, z)];
			if (b != null)
				b.func_71869_a(this, x, y, z, e);
		}
		for (Entity e : new ArrayList<Entity>(field_72996_f))
			if (e.field_70128_L)
				field_72996_f.remove(e);

		for (TileEntity te : new ArrayList<TileEntity>(field_73009_h))
			if (!te.func_70320_p())
				te.func_70316_g();
	}
}

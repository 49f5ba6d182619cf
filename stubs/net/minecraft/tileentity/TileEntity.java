// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet;
import net.minecraft.world.World;

public class TileEntity
{

	private static final Map<String, Class<?>> nameToClassMap = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, String> classToNameMap = new HashMap<Class<?>, String>();

	public World field_70331_k;
	public int field_70329_l;
	public int field_70330_m;
	public int field_70327_n;
	protected boolean field_70328_o;

	public static void func_70306_a(Class<?> cl, String name)
	{
		if (nameToClassMap.containsKey(name))
			throw new IllegalArgumentException("Duplicate id: " + name);
		nameToClassMap.put(name, cl);
		classToNameMap.put(cl, name);
	}

	/**
	 * Stand-in only: a new game starts with no tile ids.
	 */
	public static void clearMappings()
	{
		nameToClassMap.clear();
		classToNameMap.clear();
	}

	public void func_70308_a(World w)
	{
		field_70331_k = w;
	}

	public void func_70307_a(NBTTagCompound c)
	{
		field_70329_l = c.func_74762_e("x");
		field_70330_m = c.func_74762_e("y");
		field_70327_n = c.func_74762_e("z");
	}

	public void func_70310_b(NBTTagCompound c)
	{
		String name = classToNameMap.get(getClass());
		if (name == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		c.func_74778_a("id", name);
		c.func_74768_a("x", field_70329_l);
		c.func_74768_a("y", field_70330_m);
		c.func_74768_a("z", field_70327_n);
	}

	public void func_70316_g()
	{
	}

	public boolean func_70320_p()
	{
		return field_70328_o;
	}

	public void func_70313_j()
	{
		field_70328_o = true;
	}

	public void func_70312_q()
	{
		field_70328_o = false;
	}

	/**
	 * Empty in this stub, unlike Minecraft, whose version refreshes the tile's cached metadata and
	 * marks its chunk as changed once a world is set.
	 */
	public void func_70296_d()
	{
	}

	/**
	 * The packet that tells the clients of this tile, or null for none.
	 */
	public Packet func_70319_e()
	{
		return null;
	}
}

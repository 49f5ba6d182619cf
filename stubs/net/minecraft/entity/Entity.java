// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity
{

	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public boolean field_70128_L;
	private boolean sneaking;

	public Entity(World w)
	{
		field_70170_p = w;
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	/**
	 * The game's base update doesn't move an entity; this stub adds the motion each call.
	 */
	public void func_70071_h_()
	{
		field_70165_t += field_70159_w;
		field_70163_u += field_70181_x;
		field_70161_v += field_70179_y;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70095_a(boolean s)
	{
		sneaking = s;
	}

	public double func_70011_f(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}

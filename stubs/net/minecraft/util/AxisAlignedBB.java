// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.util;

public class AxisAlignedBB
{

	/**
	 * One pool for every thread here, where Minecraft keeps one per thread.
	 */
	private static final AABBPool pool = new AABBPool();

	public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		field_72340_a = x1;
		field_72338_b = y1;
		field_72339_c = z1;
		field_72336_d = x2;
		field_72337_e = y2;
		field_72334_f = z2;
	}

	public static AABBPool func_72332_a()
	{
		return pool;
	}
}

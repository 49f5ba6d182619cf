// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.gui;

/**
 * Measures text as six pixels a character; the stand-in draws nothing.
 */
public class FontRenderer
{

	public int field_78288_b = 9;

	public int func_78256_a(String s)
	{
		return s == null ? 0 : s.length() * 6;
	}

	public int func_78276_b(String s, int x, int y, int color)
	{
		return x + func_78256_a(s);
	}

	public int func_78261_a(String s, int x, int y, int color)
	{
		return func_78276_b(s, x, y, color);
	}
}

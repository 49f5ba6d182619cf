// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.gui;

/**
 * Drawing helpers; the stand-in draws nothing.
 */
public class Gui
{

	protected float field_73735_i;

	public static void func_73734_a(int x1, int y1, int x2, int y2, int color)
	{
	}

	public void func_73729_b(int x, int y, int u, int v, int w, int h)
	{
	}
}

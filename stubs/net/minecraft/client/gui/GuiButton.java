// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{

	public int field_73741_f;
	public int field_73746_c;
	public int field_73743_d;
	protected int field_73747_a;
	protected int field_73745_b;
	public String field_73744_e;
	public boolean field_73742_g = true;
	public boolean field_73748_h = true;

	public GuiButton(int id, int x, int y, String text)
	{
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int w, int h, String text)
	{
		field_73741_f = id;
		field_73746_c = x;
		field_73743_d = y;
		field_73747_a = w;
		field_73745_b = h;
		field_73744_e = text;
	}

	/**
	 * Draws nothing in this stub; the game draws the button's texture and text.
	 */
	public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
	{
	}

	public boolean func_73736_c(Minecraft mc, int x, int y)
	{
		return field_73742_g && field_73748_h && x >= field_73746_c && y >= field_73743_d && x < field_73746_c + field_73747_a && y < field_73743_d + field_73745_b;
	}
}

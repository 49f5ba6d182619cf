// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{

	protected Minecraft field_73882_e;
	public int field_73880_f;
	public int field_73881_g;
	protected FontRenderer field_73886_k;
	protected List field_73887_h = new ArrayList();

	public void func_73872_a(Minecraft mc, int w, int h)
	{
		field_73882_e = mc;
		field_73886_k = mc.field_71466_p;
		field_73880_f = w;
		field_73881_g = h;
		field_73887_h.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partial)
	{
		for (Object b : field_73887_h)
			((GuiButton) b).func_73737_a(field_73882_e, mouseX, mouseY);
	}

	protected void func_73869_a(char c, int key)
	{
		if (key == 1)
			field_73882_e.func_71373_a(null);
	}

	protected void func_73864_a(int x, int y, int button)
	{
		// Unlike the game, which also plays a click sound, a pressed button here only reaches
		// func_73875_a.
		if (button == 0)
			for (Object b : new ArrayList(field_73887_h))
				if (((GuiButton) b).func_73736_c(field_73882_e, x, y))
					func_73875_a((GuiButton) b);
	}

	protected void func_73875_a(GuiButton b)
	{
	}

	public void func_73876_c()
	{
	}

	public void func_73874_b()
	{
	}

	/**
	 * Stand-in only: the host's input reaching the screen, as the game's input loop passes it.
	 */
	public void click(int x, int y, int button)
	{
		func_73864_a(x, y, button);
	}

	public void type(char c, int key)
	{
		func_73869_a(c, key);
	}
}

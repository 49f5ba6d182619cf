// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.gui;

/**
 * A one-line text box: typing inserts at the cursor, backspace (14) and delete (211) remove,
 * the arrows (203, 205), home (199) and end (207) move the cursor.
 */
public class GuiTextField extends Gui
{

	private final FontRenderer fontRenderer;
	public int xPos, yPos, width, height;
	private String field_73809_f = "";
	private int field_73810_g = 32;
	private int field_73817_o;
	private boolean field_73818_l;
	private boolean visible = true;
	private boolean canLoseFocus = true;
	private boolean background = true;
	private int color;

	public GuiTextField(FontRenderer f, int x, int y, int w, int h)
	{
		fontRenderer = f;
		xPos = x;
		yPos = y;
		width = w;
		height = h;
	}

	public String func_73781_b()
	{
		return field_73809_f;
	}

	public void func_73782_a(String s)
	{
		field_73809_f = s.length() > field_73810_g ? s.substring(0, field_73810_g) : s;
		field_73817_o = field_73809_f.length();
	}

	public void func_73792_b(String s)
	{
		String in = s.substring(0, Math.min(s.length(), field_73810_g - field_73809_f.length()));
		field_73809_f = field_73809_f.substring(0, field_73817_o) + in + field_73809_f.substring(field_73817_o);
		field_73817_o += in.length();
	}

	public void func_73777_b(int n)
	{
		int from = Math.max(0, Math.min(field_73817_o, field_73817_o + n)), to = Math.min(field_73809_f.length(), Math.max(field_73817_o, field_73817_o + n));
		field_73809_f = field_73809_f.substring(0, from) + field_73809_f.substring(to);
		field_73817_o = from;
	}

	/**
	 * Unlike the game, this stub has no selection or clipboard keys and inserts any character from
	 * space up but 127, without the game's filter that refuses the section sign.
	 */
	public boolean func_73802_a(char c, int key)
	{
		if (!field_73818_l)
			return false;
		switch (key)
		{
		case 14: func_73777_b(-1); return true;
		case 211: func_73777_b(1); return true;
		case 203: field_73817_o = Math.max(0, field_73817_o - 1); return true;
		case 205: field_73817_o = Math.min(field_73809_f.length(), field_73817_o + 1); return true;
		case 199: field_73817_o = 0; return true;
		case 207: field_73817_o = field_73809_f.length(); return true;
		}
		if (c == 8)
		{
			func_73777_b(-1);
			return true;
		}
		if (c >= ' ' && c != 127)
		{
			func_73792_b(Character.toString(c));
			return true;
		}
		return false;
	}

	public void func_73804_f(int max)
	{
		field_73810_g = max;
	}

	public void func_73786_a(boolean b)
	{
		background = b;
	}

	public void func_73790_e(boolean b)
	{
		visible = b;
	}

	public void func_73794_g(int c)
	{
		color = c;
	}

	public void func_73796_b(boolean b)
	{
		field_73818_l = b;
	}

	public void func_73805_d(boolean b)
	{
		canLoseFocus = b;
	}

	/**
	 * Draws nothing here; the game draws the box and its text.
	 */
	public void func_73795_f()
	{
	}
}

package appeng.gui;

import appeng.api.config.IConfigEnum;

import net.minecraft.client.gui.GuiButton;

/**
 * A 16x16 button that shows the value of a setting; FillVar is text drawn over it.
 */
public class GuiImgButton extends GuiButton
{

	public IConfigEnum current;
	public String FillVar;
	public boolean halfSize = false;

	public GuiImgButton(int x, int y, int id)
	{
		super(id, x, y, 16, 16, "");
	}

	public void set(IConfigEnum e)
	{
		current = e;
		field_73744_e = e.name();
	}
}

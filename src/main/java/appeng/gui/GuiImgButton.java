package appeng.gui;

import appeng.api.config.IConfigEnum;

import net.minecraft.client.Minecraft;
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

	/**
	 * The button, and its FillVar over it.
	 */
	@Override
	public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
	{
		super.func_73737_a(mc, mouseX, mouseY);
		// Drawn only while the button is visible, centered, with text taken as 8 pixels high. On a
		// 16-high button that puts it 4 pixels down.
		if (field_73748_h && FillVar != null)
			mc.field_71466_p.func_78261_a(FillVar, field_73746_c + (field_73747_a - mc.field_71466_p.func_78256_a(FillVar)) / 2, field_73743_d + (field_73745_b - 8) / 2, 0xffffff);
	}

	public void set(IConfigEnum e)
	{
		current = e;
		// The label is the setting's constant name. A null setting throws here.
		field_73744_e = e.name();
	}
}

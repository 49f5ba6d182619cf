package appeng.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A bar that shows current out of max, filling a part of its texture.
 */
public class GuiProgressBar extends GuiButton
{

	public enum Direction
	{
		HORIZONTAL, VERTICAL
	}

	public final String texture;
	public final int fillU, fillV;
	public final Direction layout;
	public String TitleName;
	public int current;
	public int max = 100;

	public GuiProgressBar(String texture, int posX, int posY, int fillU, int fillV, int width, int height, Direction dir)
	{
		super(0, posX, posY, width, height, "");
		this.texture = texture;
		this.fillU = fillU;
		this.fillV = fillV;
		this.layout = dir;
	}

	/**
	 * Draws the part of the texture at fillU, fillV that current / max fills: from the bottom up
	 * when vertical, from the left when horizontal.
	 */
	@Override
	public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
	{
		// A max of zero or less draws nothing, which also keeps the divisions below from dividing
		// by zero.
		if (!field_73748_h || max <= 0)
			return;
		mc.field_71446_o.func_110577_a(new ResourceLocation("appeng", texture));
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		// A current above max draws a full bar.
		int fill = Math.min(current, max);
		if (layout == Direction.VERTICAL)
		{
			// Rounds down. With height 50, current 30 and max 100, the bottom 15 pixels are drawn,
			// taken from the bottom of the fill area too.
			int h = field_73745_b * fill / max;
			func_73729_b(field_73746_c, field_73743_d + field_73745_b - h, fillU, fillV + field_73745_b - h, field_73747_a, h);
		}
		else
			func_73729_b(field_73746_c, field_73743_d, fillU, fillV, field_73747_a * fill / max, field_73745_b);
	}
}

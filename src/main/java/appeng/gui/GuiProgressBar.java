package appeng.gui;

import net.minecraft.client.gui.GuiButton;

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
}

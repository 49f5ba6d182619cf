package appeng.gui;

import appeng.common.AppEngConfiguration;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/**
 * Base of the mod's screens: buttons answer left and right clicks through useButton, the drawing
 * hooks are drawGuiForegroundLayer and drawGuiBackgroundLayer, and a screen may refuse
 * shift-clicks.
 */
public class AppEngGui extends net.minecraft.client.gui.inventory.GuiContainer
{

	protected final AppEngContainer gci;
	protected boolean isShiftClickingDisabled = false;

	public AppEngGui(AppEngContainer container)
	{
		super(container);
		gci = container;
	}

	/**
	 * A button was clicked, with the right mouse button when useRight is set; the plain screen has
	 * no buttons of its own.
	 */
	protected void useButton(GuiButton btn, boolean useRight)
	{
	}

	@Override
	protected void func_73875_a(GuiButton btn)
	{
		// Button presses that the base handles come through here as left clicks. Right clicks are
		// caught in the mouse handler below.
		useButton(btn, false);
	}

	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		// The base only presses buttons on a left click, so right clicks are matched here. The
		// loop walks a copy so a useButton that adds or removes buttons does not upset it.
		if (button == 1)
			for (Object o : new java.util.ArrayList(field_73887_h))
				if (((GuiButton) o).func_73736_c(field_73882_e, x, y))
				{
					useButton((GuiButton) o, true);
					// Only the first button under the mouse gets the right click, and the base
					// handler never sees it.
					return;
				}
		super.func_73864_a(x, y, button);
	}

	/**
	 * The screen's state may have changed on the server; screens that show it refresh here.
	 */
	public void networkedUpdate()
	{
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		// Runs after the base's tick, so screens refresh once a tick.
		networkedUpdate();
	}

	@Override
	protected void func_74191_a(Slot s, int slotId, int button, int mode)
	{
		// Mode 1 is a shift-click. Screens that set the flag drop it before the base moves any
		// stack.
		if (mode == 1 && isShiftClickingDisabled)
			return;
		super.func_74191_a(s, slotId, button, mode);
	}

	public void bindTexture(String file)
	{
		field_73882_e.field_71446_o.func_110577_a(new ResourceLocation("appeng", file));
	}

	public void drawItem(int x, int y, ItemStack is)
	{
		field_74196_a.func_82406_b(field_73886_k, field_73882_e.field_71446_o, is, x, y);
	}

	/**
	 * A dark box with the message's lines at x, y; at least width wide.
	 */
	public void drawTooltip(int x, int y, int width, String msg)
	{
		String[] lines = msg.split("\n");
		int w = width;
		// The box is as wide as the longest line, and never narrower than width.
		for (String l : lines)
			w = Math.max(w, field_73886_k.func_78256_a(l));
		// Lines are 10 pixels apart, with a 3-pixel margin. For two lines at y 20, the box runs
		// from 17 to 41.
		func_73734_a(x - 3, y - 3, x + w + 3, y + lines.length * 10 + 1, 0xF0100010);
		for (int i = 0; i < lines.length; i++)
			field_73886_k.func_78261_a(lines[i], x, y + i * 10, -1);
	}

	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{
	}

	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		bindTexture(AppEngConfiguration.GfxPath("guis/generic.png"));
		// Reset to white so a tint left by earlier drawing does not shade the texture.
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		func_73729_b(field_74198_m, field_74197_n, 0, 0, field_74194_b, field_74195_c);
	}

	/**
	 * The screen's own text, then the name and fill of the bar the mouse is over.
	 */
	@Override
	protected final void func_74189_g(int mouseX, int mouseY)
	{
		drawGuiForegroundLayer(mouseX, mouseY);
		for (Object o : field_73887_h)
			if (o instanceof GuiProgressBar && ((GuiProgressBar) o).func_73736_c(field_73882_e, mouseX, mouseY))
			{
				GuiProgressBar bar = (GuiProgressBar) o;
				// The mouse position is made relative to the screen's corner, as this layer is
				// drawn offset by it.
				drawTooltip(mouseX - field_74198_m, mouseY - field_74197_n, 0, StatCollector.func_74838_a(bar.TitleName) + "\n" + bar.current + " / " + bar.max);
			}
	}

	/**
	 * Final, so screens draw their background through drawGuiBackgroundLayer.
	 */
	@Override
	protected final void func_74185_a(float f, int x, int y)
	{
		drawGuiBackgroundLayer(f, x, y);
	}
}

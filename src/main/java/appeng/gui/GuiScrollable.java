package appeng.gui;

/**
 * A screen with a scroll bar at scrollLeft, scrollTop, scrollHeight pixels high; clicks on the
 * bar move it over the rows that do not fit.
 */
public class GuiScrollable extends AppEngGui
{

	protected int scrollLeft, scrollTop, scrollHeight;
	private int scroll;
	private int maxScroll;

	public GuiScrollable(AppEngContainer c)
	{
		super(c);
	}

	public int getScroll()
	{
		return scroll;
	}

	/**
	 * Sets how many rows there are to scroll over.
	 */
	public void updateScrollRegion(int rows)
	{
		maxScroll = Math.max(0, rows);
		// A shorter list pulls the scroll back into range.
		scroll = Math.min(scroll, maxScroll);
	}

	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		int bx = field_74198_m + scrollLeft, by = field_74197_n + scrollTop;
		// The bar is 12 pixels wide, and a click jumps straight to that height. With maxScroll 4,
		// scrollHeight 100 and a click 50 down, scroll becomes 5 * 50 / 100 = 2. It never exceeds
		// maxScroll, since the click is above the bar's bottom.
		if (x >= bx && x < bx + 12 && y >= by && y < by + scrollHeight && scrollHeight > 0)
			scroll = (maxScroll + 1) * (y - by) / scrollHeight;
		else
			super.func_73864_a(x, y, button);
	}

	@Override
	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		// The 15-pixel knob travels over scrollHeight - 15. With nothing to scroll it stays at the
		// top, which also avoids dividing by zero.
		int pos = maxScroll == 0 ? 0 : (scrollHeight - 15) * scroll / maxScroll;
		func_73729_b(field_74198_m + scrollLeft, field_74197_n + scrollTop + pos, 232, 0, 12, 15);
	}
}

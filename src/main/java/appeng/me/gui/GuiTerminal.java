package appeng.me.gui;

import appeng.gui.AppEngGui;
import appeng.me.container.ContainerTerminal;

import net.minecraft.client.gui.GuiTextField;

public class GuiTerminal extends AppEngGui
{

	protected GuiTextField searchField;
	public String background = "guis/terminal.png";

	public GuiTerminal(ContainerTerminal c)
	{
		super(c);
	}

	public void updateSearch()
	{
		throw new UnsupportedOperationException("gap");
	}
}

// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.gui.inventory;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

/**
 * A screen over a container. The host shares the inventories between both sides, so a slot click
 * runs once, on the server's container, as the game's window click packet makes it.
 */
public abstract class GuiContainer extends GuiScreen
{

	protected static RenderItem field_74196_a = new RenderItem();
	public Container field_74193_d;
	protected int field_74194_b = 176;
	protected int field_74195_c = 166;
	protected int field_74198_m;
	protected int field_74197_n;
	private Slot field_82320_o;

	public GuiContainer(Container c)
	{
		field_74193_d = c;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		field_74198_m = (field_73880_f - field_74194_b) / 2;
		field_74197_n = (field_73881_g - field_74195_c) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partial)
	{
		func_74185_a(partial, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partial);
		field_82320_o = func_74187_b(mouseX, mouseY);
		func_74189_g(mouseX, mouseY);
	}

	protected void func_74189_g(int mouseX, int mouseY)
	{
	}

	protected abstract void func_74185_a(float partial, int mouseX, int mouseY);

	private Slot func_74187_b(int x, int y)
	{
		for (Object o : field_74193_d.field_75151_b)
		{
			Slot s = (Slot) o;
			int sx = field_74198_m + s.field_75223_e, sy = field_74197_n + s.field_75221_f;
			if (x >= sx - 1 && x < sx + 17 && y >= sy - 1 && y < sy + 17)
				return s;
		}
		return null;
	}

	/**
	 * A click on a slot, with the shift key when shift is true.
	 */
	public void clickSlot(Slot s, int button, boolean shift)
	{
		func_74191_a(s, s.field_75222_d, button, shift ? 1 : 0);
	}

	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		super.func_73864_a(x, y, button);
		Slot s = func_74187_b(x, y);
		field_82320_o = s;
		// Unlike the game, a click that hits no slot does nothing here and shift or a double click
		// don't change the mode; clickSlot gives the shift click.
		if (s != null)
			func_74191_a(s, s.field_75222_d, button, 0);
	}

	protected void func_74191_a(Slot s, int slotId, int button, int mode)
	{
		if (s != null)
			slotId = s.field_75222_d;
		Container server = field_73882_e.field_71439_g.field_71070_bA;
		if (server == null)
			return;
		Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try
		{
			server.func_75144_a(slotId, button, mode, field_73882_e.field_71439_g);
			((EntityPlayerMP) field_73882_e.field_71439_g).func_71120_a(server);
		}
		finally
		{
			FMLCommonHandler.instance().setEffectiveSide(old);
		}
	}

	@Override
	protected void func_73869_a(char c, int key)
	{
		// The game also closes the screen on the inventory key; this stub closes it on escape
		// only.
		if (key == 1)
		{
			Side old = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
			field_73882_e.field_71439_g.func_71053_j();
			FMLCommonHandler.instance().setEffectiveSide(old);
			field_73882_e.func_71373_a(null);
		}
		func_82319_a(key);
	}

	protected boolean func_82319_a(int key)
	{
		if (field_82320_o != null && key >= 2 && key <= 10)
		{
			func_74191_a(field_82320_o, field_82320_o.field_75222_d, key - 2, 2);
			return true;
		}
		return false;
	}
}

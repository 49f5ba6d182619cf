package appeng.me.gui;

import appeng.api.IAEItemStack;
import appeng.common.AppEngConfiguration;
import appeng.common.network.packets.PacketClickCraftMe;
import appeng.common.network.packets.PacketClickSlotCraft;
import appeng.common.network.packets.PacketClickSlotME;
import appeng.gui.GuiScrollable;
import appeng.me.container.ContainerTerminal;
import appeng.slot.SlotCraftingTerminal;
import appeng.slot.SlotME;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.client.gui.GuiTextField;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/**
 * The terminal's screen: the network's items with a search field, scrolled over the rows that do
 * not fit; clicks on them, and on the result of a crafting grid, go to the server as packets. A
 * click on an entry the network does not hold but can craft, or a middle click on any it can
 * craft, asks to craft it.
 */
public class GuiTerminal extends GuiScrollable
{

	protected GuiTextField searchField;
	public String background = "guis/terminal.png";
	private final ContainerTerminal ct;

	public GuiTerminal(ContainerTerminal c)
	{
		super(c);
		ct = c;
		c.myGui = this;
		field_74195_c = 204;
		scrollLeft = 175;
		scrollTop = 18;
		// The scroll bar spans every visible row, 18 pixels each.
		scrollHeight = c.getRows() * 18;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		searchField = new GuiTextField(field_73886_k, field_74198_m + 82, field_74197_n + 6, 89, field_73886_k.field_78288_b);
		searchField.func_73804_f(25);
		searchField.func_73786_a(false);
		searchField.func_73794_g(0xffffff);
		searchField.func_73796_b(true);
		// The container keeps the last search, so the field shows it again when the screen is
		// rebuilt.
		if (ct.lastSearch != null)
			searchField.func_73782_a(ct.lastSearch);
	}

	/**
	 * The list shows the entries whose name holds the search text, from the scrolled row on.
	 */
	public void updateSearch()
	{
		ct.lastSearch = searchField.func_73781_b();
		ct.GetNetworkIME().search(ct.lastSearch);
		// (n + 8) / 9 rounds entries up to whole rows. With 19 entries that is 3 rows, and with 2
		// visible rows, 1 row scrolls.
		updateScrollRegion((ct.GetNetworkIME().func_70302_i_() + 8) / 9 - ct.getRows());
		// The list offset is in entries, not rows: scrolled row 2 starts at entry 18.
		ct.GetNetworkIME().scroll = getScroll() * 9;
	}

	@Override
	protected void func_73864_a(int x, int y, int button)
	{
		super.func_73864_a(x, y, button);
		// A click may move the scroll bar, so the list offset follows once the base has handled
		// it.
		ct.GetNetworkIME().scroll = getScroll() * 9;
	}

	@Override
	protected void func_73869_a(char c, int key)
	{
		// A key the search field takes only changes the search. Others go to the base.
		if (searchField.func_73802_a(c, key))
			updateSearch();
		else
			super.func_73869_a(c, key);
	}

	@Override
	protected void func_74191_a(Slot s, int slotId, int button, int mode)
	{
		try
		{
			NBTTagCompound c = new NBTTagCompound();
			if (s instanceof SlotME)
			{
				IAEItemStack is = ((SlotME) s).getAEStack();
				if (is != null)
					is.getItemStack().func_77955_b(c);
				// An entry the network holds none of, or a middle click (button 2), asks to craft,
				// but only when the entry is craftable.
				if (is != null && is.isCraftable() && (is.getStackSize() == 0 || button == 2))
					PacketDispatcher.sendPacketToServer(new PacketClickCraftMe(button, mode == 1 ? 1 : 0, s.field_75222_d, c).getPacket());
				else
					PacketDispatcher.sendPacketToServer(new PacketClickSlotME(button, mode == 1 ? 1 : 0, s.field_75222_d, c).getPacket());
				// ME and crafting-result clicks are never handled locally. The server decides.
				return;
			}
			if (s instanceof SlotCraftingTerminal)
			{
				ItemStack result = s.func_75211_c();
				if (result != null)
					result.func_77955_b(c);
				PacketDispatcher.sendPacketToServer(new PacketClickSlotCraft(button, mode == 1 ? 1 : 0, s.field_75222_d, c).getPacket());
				return;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// Even when the packet fails, the click is not handled locally either.
			return;
		}
		super.func_74191_a(s, slotId, button, mode);
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{
		field_73886_k.func_78276_b(StatCollector.func_74838_a("AppEng.Gui.Terminal"), 8, 6, 4210752);
		field_73886_k.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, field_74195_c - 96 + 3, 4210752);
		searchField.func_73795_f();
	}

	@Override
	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		bindTexture(AppEngConfiguration.GfxPath(background));
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		func_73729_b(field_74198_m, field_74197_n, 0, 0, field_74194_b, field_74195_c);
		super.drawGuiBackgroundLayer(f, x, y);
	}
}

/*
 * Crafting variant of the terminal screen, which reuses GuiTerminal with a taller background and
 * adds a half-size close-action button. Clicking that button finds a crafting-matrix slot in the
 * container and sends its slot number to the server with a SPACE_CRAFTING_GRID command. Every
 * click, including that one, is then passed on to GuiTerminal's button handling. The button is
 * positioned at init and again on each foreground pass.
 */
package appeng.me.gui;

import appeng.api.config.ActionItems;
import appeng.common.network.packets.PacketInvCommand;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerCraftingTerminal;
import appeng.slot.SlotCraftingMatrix;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiCraftingTerminal extends GuiTerminal
{

	GuiImgButton xBtn;

	@Override
	protected void useButton(GuiButton guibutton, boolean useRight)
	{
		if ( guibutton == xBtn )
		{
			try
			{
				SlotCraftingMatrix slot = null;
				// If several crafting-matrix slots exist, the last one in list order wins; if
				// there are none, nothing is sent.
				for (Object o : gci.field_75151_b)
				{
					if ( o instanceof SlotCraftingMatrix )
						slot = (SlotCraftingMatrix) o;
				}

				if ( slot != null )
				{
					PacketDispatcher.sendPacketToServer( new PacketInvCommand( PacketInvCommand.PacketInvCommands.SPACE_CRAFTING_GRID, slot.field_75222_d ).getPacket() );
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// Runs after the clear-grid handling, so the terminal's own buttons still work.
		super.useButton( guibutton, useRight );
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		field_73887_h.add( xBtn = new GuiImgButton( 88, 80, 6 ) );

		int offsetX = ( field_73880_f - field_74194_b ) / 2;
		int offsetY = ( field_73881_g - field_74195_c ) / 2;

		xBtn.set( ActionItems.Close );
		xBtn.field_73746_c = offsetX + 80;
		xBtn.field_73743_d = offsetY + 80;
		xBtn.halfSize = true;
	}

	public GuiCraftingTerminal(ContainerCraftingTerminal containerCraftingTerminal) {
		super( containerCraftingTerminal );
		field_74195_c = 231;
		background = "guis/me_craftingterm.png";
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );

		int offsetX = ( field_73880_f - field_74194_b ) / 2;
		int offsetY = ( field_73881_g - field_74195_c ) / 2;

		// Repositioned each frame at x offset 86, overriding the 80 set during init.
		xBtn.field_73746_c = offsetX + 86;
		xBtn.field_73743_d = offsetY + 80;

		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.CTerminal" ), 8, 6, 4210752 );
		field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, field_74195_c - 96 + 3, 4210752 );

		searchField.func_73795_f();
	}

}

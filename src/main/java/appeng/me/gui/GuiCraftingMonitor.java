package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngPagedGui;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.tile.TileCraftingMonitor;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

/**
 * Crafting monitor screen; paging buttons come from the paged base class and are placed here.
 */
public class GuiCraftingMonitor extends AppEngPagedGui
{

	public GuiCraftingMonitor(InventoryPlayer inventoryPlayer, TileCraftingMonitor ch) {
		super( new ContainerCraftingMonitor( inventoryPlayer, ch ) );
		field_74195_c = 210;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{

		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.CraftingMonitor" ), 8, 6, 4210752 );
		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.CurrentlyCrafting" ), 8, 21, 4210752 );
		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.MissingMaterials" ), 8, 89, 4210752 );

	}

	@Override
	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		bindTexture( AppEngConfiguration.GfxPath( "guis/me_craftingmon.png" ) );
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
		int offsetX = ( field_73880_f - field_74194_b ) / 2;
		int offsetY = ( field_73881_g - field_74195_c ) / 2;

		prev.field_73746_c = offsetX + 9;
		prev.field_73743_d = offsetY + 155;

		// The next button is right-aligned, 42 pixels wide and ending at x = 169 within the
		// window.
		next.field_73746_c = offsetX + 169 - 42;
		next.field_73743_d = offsetY + 155;

		func_73729_b( offsetX, offsetY, 0, 0, field_74194_b, field_74195_c );

		// The sub-job hint is drawn below the window, 30 pixels past its bottom edge.
		drawTooltip( offsetX - 12, offsetY + field_74195_c + 30, field_74194_b, StatCollector.func_74838_a( "AppEng.Gui.SubJob" ) );

	}
}

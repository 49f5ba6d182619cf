/*
 * Client screen for a network controller, showing a status text and a scrollable grid of the
 * network's parts with five per row and four rows visible. The draw override hit-tests the mouse
 * against cell positions and stores the hovered cell's index in tooltip, and the foreground pass
 * reads that index to draw the part's name. Controller blocks are filtered out of the parts before
 * drawing. The units button cycles a global unit setting, and the config is saved on every button
 * click.
 */
package appeng.me.gui;

import appeng.api.Blocks;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.gui.GuiImgButton;
import appeng.gui.GuiScrollable;
import appeng.me.container.ContainerController;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiController extends GuiScrollable
{

	TileController tc;

	public GuiController(InventoryPlayer inventoryPlayer, TileController tileEntity) {
		super( new ContainerController( inventoryPlayer, tileEntity ) );
		tc = tileEntity;
		field_74194_b = 242;
		field_74195_c = 215;

		// Scroll bar placement and height within the screen, used by GuiScrollable.
		scrollLeft = 175;
		scrollTop = 29;
		scrollHeight = 90;
	}

	/**
	 * Index of the hovered cell, counted from the first visible part, or -1 when the mouse is over
	 * no cell; reset on every draw.
	 */
	int tooltip = -1;

	@Override
	protected void useButton(GuiButton guiButton, boolean useRight)
	{
		if ( guiButton == units )
		{
			if ( useRight )
				AppEngConfiguration.defaultUnits = Platform.prevEnum( AppEngConfiguration.defaultUnits );
			else
				AppEngConfiguration.defaultUnits = Platform.nextEnum( AppEngConfiguration.defaultUnits );
		}

		// This runs for any button, not only units, so every click saves the config and refreshes
		// the units icon.
		AppEng.getInstance().config.save();
		units.set( AppEngConfiguration.defaultUnits );
	}

	GuiImgButton units;

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Centres the screen with the same formula the draw passes use.
		field_74198_m = ( field_73880_f - field_74194_b ) / 2;
		field_74197_n = ( field_73881_g - field_74195_c ) / 2;
		units = new GuiImgButton( -18, 8, 0 );
		units.set( AppEngConfiguration.defaultUnits );
		field_73887_h.add( units );
	}

	@Override
	public void func_73863_a(int mouse_x, int mouse_y, float partial)
	{
		int x = 0, y = 0;

		int gx = (field_73880_f - field_74194_b) / 2;
		int gy = (field_73881_g - field_74195_c) / 2;

		tooltip = -1;

		// find which part cell, if any, the mouse is over
		for (int z = 0; z <= 20; z++) {
			int minX = gx + 14 + x * 31;
			int minY = gy + 31 + y * 22;
			if (minX < mouse_x && minX + 28 > mouse_x &&
					minY < mouse_y && minY + 20 > mouse_y) {
				tooltip = z;
				break;
			}

			x++;
			if (x > 4) {
				y++;
				x = 0;
			}
		}

		super.func_73863_a(mouse_x, mouse_y, partial);
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{

		// Brace placeholders are swapped for translated text. The first line is appended to the
		// title, and the remaining lines are drawn 10 units apart at 90 percent scale.
		String p = tc.getMsg();

		p = p.replace( "{Units / t}", StatCollector.func_74838_a( "AppEng.Gui.Rate" ) );
		p = p.replace( "{Energy Used}", StatCollector.func_74838_a( "AppEng.Gui.EnergyUsed" ) );

		p = p.replace( "{Online}", StatCollector.func_74838_a( "AppEng.Gui.Online" ) );
		p = p.replace( "{Offline}", StatCollector.func_74838_a( "AppEng.Gui.Offline" ) );
		p = p.replace( "{Controller Conflict}", StatCollector.func_74838_a( "AppEng.Gui.Conflict" ) );

		p = p.replace( "{Power is low}", StatCollector.func_74838_a( "AppEng.Gui.LowPower" ) );

		String[] Lines = p.split( "\n" );

		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.Controller" ) + Lines[0], 8, 6, 4210752 );

		GL11.glPushMatrix();
		GL11.glScaled( 0.9, 0.9, 0.9 );
		int line = 17;
		for (int x = 1; x < Lines.length; x++) {
			field_73886_k.func_78276_b( Lines[x], 11, line, 4210752 );
			line += 10;
		}
		GL11.glPopMatrix();

		List<ItemStack> parts = new ArrayList<ItemStack>();
		// Copied into a new list, so removing controller blocks leaves the tile's own collection
		// untouched.
		parts.addAll( tc.getParts() );

		Iterator<ItemStack> n = parts.iterator();
		while(n.hasNext()) {
			if ( Platform.isSameItem( n.next(), Blocks.blkController )  ) {
				n.remove();
			}
		}

		if ( parts != null )
		{

			int x = 0, y = 0, sectionLength = 30, xo = 12, yo = 34;
			// One scroll step moves one row of five. Example: 23 parts give rows = 4 + 1 = 5, so
			// the scroll range is 1, and at scroll 1 the loop draws parts 5 through 22.
			int viewStart = (this.getScroll() * 5);
			int viewEnd = viewStart + 20;
			int pn = parts.size();
			int rows = (pn / 5) + (pn % 5 > 0 ? 1 : 0);
			this.updateScrollRegion(rows - 4 > 0 ? rows - 4 : 0);

			for (int z = viewStart; z < Math.min(viewEnd, parts.size()); z++)
			{

				GL11.glPushMatrix();
				GL11.glScaled( 0.5, 0.5, 0.5 );
				// Counts of 10000 or more are shown in thousands with a translated suffix, so
				// 12345 shows as 12 plus the suffix. The text is drawn at half scale, so its
				// coordinates are doubled and it is centred by half its width.
				String str = Integer.toString( parts.get( z ).field_77994_a );
				if ( parts.get( z ).field_77994_a >= 10000 )
					str = Integer.toString( parts.get( z ).field_77994_a / 1000 ) + StatCollector.func_74838_a( "AppEng.Sizes.1000" );
				int w = field_73886_k.func_78256_a( str );
				field_73886_k.func_78276_b( str, (int) ( ( x * sectionLength + xo + sectionLength - 19 - w * 0.5 ) * 2 ), ( y * 19 + yo + 6 ) * 2, 4210752 );
				GL11.glPopMatrix();

				int posX = x * sectionLength + xo + sectionLength - 18;
				int posY = y * 19 + yo;

				// tooltip is relative to the visible window, hence the subtraction of viewStart.
				if (tooltip == z - viewStart) {
					GL11.glPushAttrib( GL11.GL_ALL_ATTRIB_BITS );
					this.drawTooltip( posX, posY, 0, Platform.getItemDisplayName( parts.get( z ) ) );
					GL11.glPopAttrib();
				}

				this.drawItem( posX, posY, parts.get( z ) );

				x++;
				if ( x > 4 )
				{
					y++;
					x = 0;
				}
			}
		}

		field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, field_74195_c - 96 + 3, 4210752 );
	}

	@Override
	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		int offsetX = ( field_73880_f - field_74194_b ) / 2;
		int offsetY = ( field_73881_g - field_74195_c ) / 2;

		units.field_73746_c = offsetX - 18;
		units.field_73743_d = offsetY + 8;

		bindTexture( AppEngConfiguration.GfxPath( "guis/me_controller.png" ) );
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
		func_73729_b( offsetX, offsetY, 0, 0, field_74194_b, field_74195_c );

		super.drawGuiBackgroundLayer(f, x, y);
	}
}

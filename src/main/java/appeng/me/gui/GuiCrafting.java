/*
 * Client screen for requesting a crafting job. The player sets a quantity with six step buttons or
 * by typing digits, and the request button sends the stack in the container's first slot, resized
 * to that quantity, to the server as a request packet. count holds the quantity. Button clicks
 * clamp it to 1..999999 and always write it back to the text field, while typing rewrites the
 * field only when the upper clamp applies. All buttons are created at one placeholder position and
 * moved into place on each background pass.
 */
package appeng.me.gui;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngConfiguration;
import appeng.common.network.packets.PacketRequest;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerCrafting;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiCrafting extends AppEngGui
{

	/**
	 * Requested quantity, kept between 1 and 999999.
	 */
	int count = 1;
	private GuiButton up1;
	private GuiButton up10;
	private GuiButton up64;
	private GuiButton down1;
	private GuiButton down10;
	private GuiButton down64;
	private GuiButton request;
	private GuiButton exit;
	private GuiTextField amountField;

	public GuiCrafting(InventoryPlayer inventoryPlayer, IGridTileEntity tileEntity) {
		super( new ContainerCrafting( inventoryPlayer, tileEntity, null ) );
		field_74195_c = 107;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		amountField = new GuiTextField( this.field_73886_k, 12, 56, 59, this.field_73886_k.field_78288_b );
		amountField.func_73804_f( 15 );
		amountField.func_73786_a( false );
		amountField.func_73790_e( false );
		amountField.func_73794_g( 0xffffff );
		amountField.func_73790_e( true );
		amountField.func_73805_d( false );
		amountField.func_73796_b( true );

		amountField.func_73782_a( Integer.toString( count ) );

		// Every button shares one id and one placeholder position; they are told apart by
		// reference and placed in drawGuiBackgroundLayer.
		field_73887_h.add( up1 = new GuiButton( 1, 238, 94, 42, 20, "+1" ) );
		field_73887_h.add( up10 = new GuiButton( 1, 238, 94, 42, 20, "+10" ) );
		field_73887_h.add( up64 = new GuiButton( 1, 238, 94, 42, 20, "+64" ) );
		field_73887_h.add( down1 = new GuiButton( 1, 238, 94, 42, 20, "-1" ) );
		field_73887_h.add( down10 = new GuiButton( 1, 238, 94, 42, 20, "-10" ) );
		field_73887_h.add( down64 = new GuiButton( 1, 238, 94, 42, 20, "-64" ) );
		field_73887_h.add( request = new GuiButton( 1, 238, 94, 42, 20, StatCollector.func_74838_a( "AppEng.Gui.Begin" ) ) );
		field_73887_h.add( exit = new GuiButton( 1, 238, 94, 42, 20, StatCollector.func_74838_a( "AppEng.Gui.Cancel" ) ) );

	}

	@Override
	protected void useButton(GuiButton btn, boolean useRight)
	{

		if ( btn == up1 )
			count++;

		// From 1, the large steps land on round numbers: +10 gives 10 instead of 11, and +64 gives
		// 64 instead of 65.
		if ( btn == up10 )
			count += count == 1 ? 9 : 10;

		if ( btn == up64 )
			count += count == 1 ? 63 : 64;

		if ( btn == down1 )
			count--;

		if ( btn == down10 )
			count -= 10;

		if ( btn == down64 )
			count -= 64;

		// Clamps after any step; for example, 30 minus 64 gives -34, which is raised to 1.
		if ( count < 1 )
			count = 1;

		if ( count > 999999 )
			count = 999999;

		amountField.func_73782_a( Integer.toString( count ) );

		// The cancel button sends a request packet with an empty compound.
		if ( btn == exit ) {
			try {
				NBTTagCompound c = new NBTTagCompound();
				PacketDispatcher.sendPacketToServer( new PacketRequest( c ).getPacket() );
			}
			catch (IOException e) {
			}
		}

		if ( btn == request )
		{
			try
			{
				NBTTagCompound c = new NBTTagCompound();
				NBTTagCompound i = new NBTTagCompound();

				int isSize = 0;
				// The first slot's own stack has its size overwritten with count and is then
				// serialised under "#". The size also goes under "C", which stays 0 when the slot
				// is empty.
				ItemStack is = ( (Slot) gci.field_75151_b.get( 0 ) ).func_75211_c();
				if ( is != null )
				{
					is.field_77994_a = count;
					isSize = is.field_77994_a;
					is.func_77955_b( i );
				}

				c.func_74766_a( "#", i );
				c.func_74768_a( "C", isSize );

				// done clear the window...
				request = exit;

				// From here on, request points to the same button object as exit, so the old
				// request button matches neither branch on later clicks.
				PacketDispatcher.sendPacketToServer( new PacketRequest( c ).getPacket() );
			}
			catch (IOException e)
			{
			}
		}
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{
		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.Crafting" ), 8, 6, 4210752 );

		amountField.func_73795_f();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		if ( func_82319_a( keyCode ) )
			return;

		// Only backspace (char 8) and digits reach the field. If parsing fails, count keeps its
		// previous value; values above 999999 are clamped and written back into the field.
		if ( ( typedChar == 8 || Character.isDigit( typedChar ) ) && amountField.func_73802_a( typedChar, keyCode ) )
		{
			try
			{
				count = Integer.valueOf( amountField.func_73781_b() );
			}
			catch (Exception e) {
			}
			if ( count < 1 )
				count = 1;
			if ( count > 999999 )
			{
				count = 999999;
				amountField.func_73782_a( "" + count );
			}
			return;
		}

		// Enter goes through the same path as clicking the button that request currently points
		// to.
		if ( typedChar == '\n' || typedChar == '\r' )
		{
			this.useButton( request, false );
			return;
		}

		super.func_73869_a( typedChar, keyCode );
	}

	@Override
	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		bindTexture( AppEngConfiguration.GfxPath( "guis/crafting.png" ) );
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
		int offsetX = ( field_73880_f - field_74194_b ) / 2;
		int offsetY = ( field_73881_g - field_74195_c ) / 2;

		up1.field_73746_c = offsetX + 65 - 46;
		up1.field_73743_d = offsetY + 8 + 18;

		up10.field_73746_c = offsetX + 115 - 46;
		up10.field_73743_d = offsetY + 8 + 18;

		up64.field_73746_c = offsetX + 165 - 46;
		up64.field_73743_d = offsetY + 8 + 18;

		down1.field_73746_c = offsetX + 65 - 46;
		down1.field_73743_d = offsetY + 58 + 18;

		down10.field_73746_c = offsetX + 115 - 46;
		down10.field_73743_d = offsetY + 58 + 18;

		down64.field_73746_c = offsetX + 165 - 46;
		down64.field_73743_d = offsetY + 58 + 18;

		// Right align
		request.field_73746_c = offsetX + 120;
		request.field_73743_d = offsetY + 51;
		exit.field_73746_c = offsetX + 120;
		exit.field_73743_d = offsetY + 4;

		func_73729_b( offsetX, offsetY, 0, 0, field_74194_b, field_74195_c );
	}
}

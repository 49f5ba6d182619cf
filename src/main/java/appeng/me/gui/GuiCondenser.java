/*
 * Client screen for a condenser tile. The constructor wraps the tile in its container and sets the
 * screen height, and init builds two image buttons and a progress bar. Each background pass moves
 * them into place and copies the tile's stored and required energy into the bar. Clicking the mode
 * button cycles the tile's "CondenserOutput" setting. The other button flips a global config flag,
 * saves the config and mirrors the flag into isShiftClickingDisabled. updateBtnIndex dereferences
 * both buttons, so it must only run after init; it also runs after each click and each networked
 * update so the icons track the tile and the config.
 */
package appeng.me.gui;

import appeng.api.config.EnableDisable;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.gui.GuiProgressBar;
import appeng.interfaces.IConfigEnabledTile;
import appeng.me.container.ContainerCondenser;
import appeng.me.tile.TileCondenser;
import appeng.util.ConfigureableTileUtil;
import appeng.util.Platform;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiCondenser extends AppEngGui
{

	GuiImgButton mode;
	GuiImgButton shiftClick;

	GuiProgressBar bar;

	TileCondenser tc;

	public GuiCondenser(InventoryPlayer inventoryPlayer, TileCondenser tileEntity) {
		super( new ContainerCondenser( inventoryPlayer, tileEntity ) );
		tc = tileEntity;
		// Read once here so shift-click handling follows the saved config before any button is
		// pressed; the shiftClick handler keeps it in sync afterwards.
		isShiftClickingDisabled = AppEngConfiguration.enableShiftInCondenser == EnableDisable.Disabled;

		field_74195_c = 197;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		field_73887_h.add( shiftClick = new GuiImgButton( -8, 32, 0 ) );
		field_73887_h.add( mode = new GuiImgButton( -8, 32, 0 ) );

		field_73887_h.add( bar = new GuiProgressBar( AppEngConfiguration.GfxPath( "guis/me_condenser.png" ), 159,
				49, 181, 49, 2, 23, GuiProgressBar.Direction.VERTICAL ) );
		updateBtnIndex( tc );

		bar.TitleName = "Appeng.GuiITooltip.AccumulatedEnergy";
		// Placeholder fill that stays until the first background pass overwrites current from the
		// tile.
		bar.current = 50;
	}

	void updateBtnIndex(IConfigEnabledTile ct)
	{
		mode.set( ct.getConfigManager().getSetting( "CondenserOutput" ) );
		shiftClick.set( AppEngConfiguration.enableShiftInCondenser );
	}

	@Override
	protected void useButton(GuiButton btn, boolean useRight)
	{
		if ( btn == mode )
		{
			ConfigureableTileUtil cu = new ConfigureableTileUtil( tc );
			// A right click steps the setting backwards and a left click steps it forwards; both
			// paths refresh the icons before returning.
			if ( useRight )
				cu.prevConfiguration( "CondenserOutput" );
			else
				cu.nextConfiguration( "CondenserOutput" );
			updateBtnIndex( tc );
			return;
		}

		if ( btn == shiftClick )
		{
			// Cycles the enum, updates the local flag and saves the config, so the change outlives
			// the screen.
			AppEngConfiguration.enableShiftInCondenser = Platform.nextEnum( AppEngConfiguration.enableShiftInCondenser );
			isShiftClickingDisabled = AppEngConfiguration.enableShiftInCondenser == EnableDisable.Disabled;
			AppEng.getInstance().config.save();
			updateBtnIndex( tc );
			return;
		}
	}

	@Override
	protected void drawGuiForegroundLayer(int mouseX, int mouseY)
	{

		field_73886_k.func_78276_b( StatCollector.func_74838_a( "AppEng.Gui.Condenser" ), 8, 6, 4210752 );
		field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, field_74195_c - 96 + 3, 4210752 );

	}

	@Override
	public void networkedUpdate()
	{
		super.networkedUpdate();
		updateBtnIndex( tc );
	}

	@Override
	protected void drawGuiBackgroundLayer(float f, int x, int y)
	{
		bindTexture( AppEngConfiguration.GfxPath( "guis/me_condenser.png" ) );

		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
		int offsetX = ( field_73880_f - field_74194_b ) / 2;
		int offsetY = ( field_73881_g - field_74195_c ) / 2;

		// Button and bar positions are recomputed every frame from the centred origin, so they
		// follow window resizes.
		mode.field_73746_c = offsetX + 135;
		mode.field_73743_d = offsetY + 32 - 8;

		shiftClick.field_73746_c = offsetX + 12;
		shiftClick.field_73743_d = offsetY + 79;

		bar.field_73746_c = offsetX + 159;
		bar.field_73743_d = offsetY + 49;

		if ( tc != null )
		{
			// Both values are truncated to int, and the required power is also written into the
			// mode button's FillVar as text.
			bar.current = (int) tc.getMatterEnergy();
			bar.max = (int) tc.getRequiredPower();
			mode.FillVar = bar.max + "";
		}

		func_73729_b( offsetX, offsetY, 0, 0, field_74194_b, field_74195_c );
	}
}

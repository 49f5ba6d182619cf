/*
 * Paged client screen for a crafting monitor. Slot 0 holds the job on show and the other slots
 * hold its sub-jobs, and titles plus a hint tooltip are drawn around the window. A click on a
 * filled slot other than 0, while a job is present, serialises both stacks and sends them to the
 * server as a cancel request. The slot click override never calls the superclass. The prev and
 * next page buttons come from AppEngPagedGui and are positioned on each background pass.
 */
package appeng.me.gui;

import appeng.common.AppEngConfiguration;
import appeng.common.network.packets.PacketCancelCrafting;
import appeng.gui.AppEngPagedGui;
import appeng.me.container.ContainerCraftingMonitor;
import appeng.me.tile.TileCraftingMonitor;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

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

	/**
	 * A click on a sub-job's slot cancels that sub-job of the job on show.
	 */
	@Override
	protected void func_74191_a(Slot s, int slotId, int button, int mode)
	{
		ItemStack job = gci.func_75139_a(0).func_75211_c();
		// Slot number 0 is the job itself, so clicks on it are ignored, as are clicks on empty or
		// null slots and clicks made while no job is shown.
		if (s == null || s.field_75222_d == 0 || job == null || s.func_75211_c() == null)
			return;
		NBTTagCompound box = new NBTTagCompound();
		// The job stack goes under "A" and the clicked sub-job under "B", each written to a fresh
		// compound.
		box.func_74766_a("A", job.func_77955_b(new NBTTagCompound()));
		box.func_74766_a("B", s.func_75211_c().func_77955_b(new NBTTagCompound()));
		try
		{
			PacketDispatcher.sendPacketToServer(new PacketCancelCrafting(box).getPacket());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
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

		next.field_73746_c = offsetX + 169 - 42;
		next.field_73743_d = offsetY + 155;

		func_73729_b( offsetX, offsetY, 0, 0, field_74194_b, field_74195_c );

		// The hint is drawn every frame below the window, 12 left of its edge and 30 below its
		// bottom, as wide as the window.
		drawTooltip( offsetX - 12, offsetY + field_74195_c + 30, field_74194_b, StatCollector.func_74838_a( "AppEng.Gui.SubJob" ) );

	}
}

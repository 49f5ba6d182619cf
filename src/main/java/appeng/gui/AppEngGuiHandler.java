/*
 * The mod's screens as enum constants; a screen's id is its constant's ordinal, so the 17
 * constants take ids 0 to 16, and GUI_CRAFTING, fourth, is id 3. The nested Handler finds the tile
 * at the clicked block and passes it to getServer for the container or getClient for the screen.
 * The tile is cast to the class each case names, so a tile of another class throws. Wall blocks of
 * a formed chamber go through assemblerOf, and any constant not named in a switch falls back to a
 * plain container and screen over the tile's slots.
 */
package appeng.gui;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.me.container.*;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.gui.*;
import appeng.me.tile.*;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The mod's screens; an id is the index of its constant. A screen whose container the code does
 * not name is the plain container and screen over the tile.
 */
public enum AppEngGuiHandler
{
	GUI_CONTROLLER, GUI_TERMINAL, GUI_CRAFTING_TERMINAL, GUI_CRAFTING, GUI_CRAFTING_MONITOR, GUI_ASSEMBLER, GUI_ASSEMBLERMB, GUI_PATTERN_ENCODER, GUI_PREFORMATTER, GUI_CONDENSER, GUI_INTERFACE, GUI_CHEST, GUI_STORAGEBUS, GUI_IO_CABLE, GUI_WIRELESS, GUI_POWERRELAY, GUI_QUANTUM_LINK;

	/**
	 * FML's gui handler for the mod: makes the container of an id on the server, the screen on the
	 * client.
	 */
	public static class Handler implements IGuiHandler
	{

		@Override
		public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
		{
			// No tile at the position gives null and nothing opens; an ID outside 0 to 16 throws
			// when values() is indexed.
			TileEntity te = world.func_72796_p(x, y, z);
			return te == null ? null : values()[ID].getServer(player.field_71071_by, te);
		}

		@Override
		public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
		{
			TileEntity te = world.func_72796_p(x, y, z);
			// Mirrors the server side so both sides pick the same constant from the same ID.
			return te == null ? null : values()[ID].getClient(player.field_71071_by, te);
		}
	}

	/**
	 * The wall of a formed chamber shows the assembler its cluster shows last.
	 */
	private static TileAssembler assemblerOf(TileEntity te)
	{
		// A wall block resolves through its cluster; with no cluster yet, the null returns through
		// getServer and getClient so no screen is made.
		if (te instanceof TileAssemblerMB)
		{
			AssemblerCluster ac = ((TileAssemblerMB) te).getCluster();
			return ac == null ? null : ac.getAssembler(ac.getLastOffset());
		}
		// Any tile that is neither a wall nor an assembler throws here.
		return (TileAssembler) te;
	}

	public AppEngContainer getServer(InventoryPlayer ip, TileEntity te)
	{
		// The cases here and in getClient must stay in step, so the server's container and the
		// client's screen get the same slots for each constant.
		switch (this)
		{
		case GUI_CONTROLLER:
			return new ContainerController(ip, (TileController) te);
		case GUI_TERMINAL:
			return new ContainerTerminal(ip, (IGridTileEntity) te, false);
		case GUI_CRAFTING_TERMINAL:
			return new ContainerCraftingTerminal(ip, (IGridTileEntity) te);
		case GUI_CRAFTING:
			return new ContainerCrafting(ip, (IGridTileEntity) te, null);
		case GUI_CRAFTING_MONITOR:
			return new ContainerCraftingMonitor(ip, (TileCraftingMonitor) te);
		case GUI_ASSEMBLER:
		// Both constants share one container, since a wall block opens the same assembler screen
		// as the assembler itself.
		case GUI_ASSEMBLERMB:
			TileAssembler ta = assemblerOf(te);
			return ta == null ? null : new ContainerAssembler(ip, ta);
		case GUI_PATTERN_ENCODER:
			return new ContainerPatternEncoder(ip, (TilePatternEncoder) te);
		case GUI_PREFORMATTER:
			return new ContainerPreformatter(ip, (TilePartitioner) te);
		case GUI_CONDENSER:
			return new ContainerCondenser(ip, (TileCondenser) te);
		case GUI_INTERFACE:
			return new ContainerInterface(ip, (TileInterfaceBase) te);
		default:
			return AppEngContainer.withSlots(ip, te);
		}
	}

	public AppEngGui getClient(InventoryPlayer ip, TileEntity te)
	{
		switch (this)
		{
		case GUI_CONTROLLER:
			return new GuiController(ip, (TileController) te);
		case GUI_TERMINAL:
			// The terminal screens take their container built here, with the same arguments as on
			// the server.
			return new GuiTerminal(new ContainerTerminal(ip, (IGridTileEntity) te, false));
		case GUI_CRAFTING_TERMINAL:
			return new GuiCraftingTerminal(new ContainerCraftingTerminal(ip, (IGridTileEntity) te));
		case GUI_CRAFTING:
			return new GuiCrafting(ip, (IGridTileEntity) te);
		case GUI_CRAFTING_MONITOR:
			return new GuiCraftingMonitor(ip, (TileCraftingMonitor) te);
		case GUI_ASSEMBLER:
		case GUI_ASSEMBLERMB:
			TileAssembler ta = assemblerOf(te);
			return ta == null ? null : new GuiAssembler(ip, ta);
		case GUI_PATTERN_ENCODER:
			return new GuiPatternEncoder(ip, (TilePatternEncoder) te);
		case GUI_PREFORMATTER:
			return new GuiPreformatter(ip, (TilePartitioner) te);
		case GUI_CONDENSER:
			return new GuiCondenser(ip, (TileCondenser) te);
		case GUI_INTERFACE:
			// The interface has no screen class of its own, so the base screen draws its
			// container.
			return new AppEngGui(new ContainerInterface(ip, (TileInterfaceBase) te));
		default:
			return new AppEngGui(AppEngContainer.withSlots(ip, te));
		}
	}
}

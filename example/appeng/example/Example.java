/*
 * Runs the mod end to end inside a host game with a temporary world directory. It registers an
 * extra storage cell kind through the cell registry and builds a controller, two cables, a chest
 * holding that cell and a terminal. It then powers the controller, adds items through the network,
 * opens the terminal as the player and prints the controller message and each item the terminal
 * lists. A host tick separates building, filling and opening, and later steps read what the
 * earlier ticks produced.
 */
package appeng.example;

import appeng.api.IAEItemStack;
import appeng.api.ICellHandler;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.me.MEInventoryHandler;
import appeng.me.NetworkedIMEI;
import appeng.me.container.ContainerTerminal;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * The host's part, and no more: starts the game, loads the mod, hands in a storage cell as another
 * mod would, builds a network of controller, cables, ME chest and terminal, puts items in, opens
 * the terminal as the player and prints what its list shows.
 */
public class Example
{

	public static void main(String[] args) throws Exception
	{
		File dir = Files.createTempDirectory("appeng-example").toFile();
		MinecraftServer host = new MinecraftServer(dir);
		AppEng mod = new AppEng();
		// getCellRegistry returns null until AppEng.load has run, so registering the cell handler
		// below has to come after the mod is loaded.
		host.loadMod(mod);

		final Item cellItem = new Item(3200).func_77655_b("exampleCell").func_77625_d(1);
		// One handler object serves every stack of cellItem, so all such cells share the same
		// 4096-item inventory rather than each stack holding its own.
		final IMEInventoryHandler cell = new MEInventoryHandler(new ExampleCell(4096));
		AppEng.getApiInstance().getCellRegistry().addCellHandler(new ICellHandler() {

			@Override
			public boolean isCell(ItemStack is)
			{
				// Matches on the item alone, so a cellItem stack of any damage value counts as a
				// cell.
				return is.func_77973_b() == cellItem;
			}

			@Override
			public IMEInventoryHandler getCellHandler(ItemStack is)
			{
				return cell;
			}
		});

		World w = host.world;
		int machines = mod.blkMachines.field_71990_ca, cables = mod.blkCables.field_71990_ca;
		// A straight row from the controller at x 0 through cables at x 1 and 2 to the chest at x
		// 3, with the terminal set on top of the second cable; the meta argument picks the
		// sub-block of blkMachines.
		w.func_72832_d(0, 64, 0, machines, 0, 3);
		w.func_72832_d(1, 64, 0, cables, 0, 3);
		w.func_72832_d(2, 64, 0, cables, 0, 3);
		w.func_72832_d(3, 64, 0, machines, 3, 3);
		w.func_72832_d(2, 65, 0, machines, 1, 3);
		((TileChest) w.func_72796_p(3, 64, 0)).func_70299_a(0, new ItemStack(cellItem));

		TileController controller = (TileController) w.func_72796_p(0, 64, 0);
		// The returned amount that did not fit is ignored here.
		controller.addMEPower(5000);
		host.tick();

		Platform.addItems(controller.getNetworkInventory(), new ItemStack(Item.field_77702_n, 40));
		Platform.addItems(controller.getNetworkInventory(), new ItemStack(cellItem, 1, 7));
		host.tick();

		host.player.func_70107_b(2, 64, 2);
		// Activates the machine block at the terminal's position on the player's behalf; the
		// screen this opens is read back below as the client's current screen.
		Block.field_71973_m[machines].func_71903_a(w, 2, 65, 0, host.player, 2, 0, 0, 0);
		host.tick();

		// Both casts assume the open screen is a GuiContainer whose container is a
		// ContainerTerminal; any other screen throws ClassCastException.
		NetworkedIMEI list = ((ContainerTerminal) ((GuiContainer) host.client.field_71462_r).field_74193_d).GetNetworkIME();
		// Newlines in the controller message become " / " so it prints on one line.
		System.out.println(controller.getMsg().replace("\n", " / "));
		System.out.println("The terminal lists " + list.func_70302_i_() + " kinds of item:");
		for (int slot = 0; slot < list.func_70302_i_(); slot++)
		{
			IAEItemStack is = list.getAEStack(slot);
			System.out.println("  " + is.getStackSize() + " x " + Platform.getItemDisplayName(is.getItemStack()));
		}
	}
}

/*
 * When a player takes the result, this slot fires the crafted event and then walks each grid slot
 * in order. For each one it uses up one ingredient, places or hands back that ingredient's
 * container, and refills the slot from the network if it is empty. The base pickup logic runs
 * last.
 */
package appeng.slot;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * The result of a terminal's crafting grid: taking it uses one of each ingredient, leaves the
 * containers of those that have one, and refills the emptied grid slots from the network.
 */
public class SlotCraftingTerminal extends Slot
{

	private final TileEntity te;
	private final EntityPlayer player;
	private final IInventory craftMatrix;

	public SlotCraftingTerminal(TileEntity te, EntityPlayer player, IInventory craftMatrix, IInventory craftResult, int idx, int x, int y)
	{
		super(craftResult, idx, x, y);
		this.te = te;
		this.player = player;
		this.craftMatrix = craftMatrix;
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// This slot only gives items, so nothing can ever be placed into it.
		return false;
	}

	@Override
	public void func_82870_a(EntityPlayer p, ItemStack is)
	{
		GameRegistry.onItemCrafted(p, is, craftMatrix);

		TileController tc = null;
		// tc stays null when the tile is not a grid tile or has no grid, and a null tc skips every
		// refill below.
		if (te instanceof IGridTileEntity && ((IGridTileEntity) te).getGrid() != null)
			tc = (TileController) ((IGridTileEntity) te).getGrid().getController();

		for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
		{
			ItemStack in = craftMatrix.func_70301_a(i);
			if (in == null)
				continue;

			// The copy is taken before decrementing, so a one-item request for the same item is
			// still available after the slot empties.
			ItemStack one = in.func_77946_l();
			one.field_77994_a = 1;
			craftMatrix.func_70298_a(i, 1);

			ItemStack container = in.func_77973_b().getContainerItemStack(in);
			// A damageable container whose damage exceeds its maximum is discarded.
			if (container != null && !(container.func_77984_f() && container.func_77960_j() > container.func_77958_k()))
			{
				// The container takes the slot only if the ingredient ran out. Otherwise it goes
				// to the player's inventory, and any part that does not fit is dropped at the
				// player.
				if (craftMatrix.func_70301_a(i) == null)
					craftMatrix.func_70299_a(i, container);
				else if (!p.field_71071_by.func_70441_a(container) || container.field_77994_a > 0)
					Platform.spawnDrops(p.field_70170_p, (int) p.field_70165_t, (int) p.field_70163_u, (int) p.field_70161_v, java.util.Arrays.asList(container));
			}

			// This runs after the container step, so a slot now holding a container is not
			// refilled. For example, a slot that held 1 wheat asks the network for 1 wheat.
			if (craftMatrix.func_70301_a(i) == null && tc != null)
				craftMatrix.func_70299_a(i, Platform.extractItems(tc.getNetworkInventory(), one));
		}
		super.func_82870_a(p, is);
	}
}

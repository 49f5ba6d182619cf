package appeng.me.container;

import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePatternEncoder;
import appeng.slot.SlotDisabled;
import appeng.slot.SlotFakeTypeOnly;
import appeng.slot.SlotRestrictedInput;
import appeng.slot.SlotRestrictedInput.PlaceableItemType;
import appeng.util.Platform;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;

/**
 * The encoder's recipe grid (fake slots of one item each, mirrored into the tile's recipe), the
 * output it makes, the blank pattern in and the encoded one out, and the player inventory.
 */
public class ContainerPatternEncoder extends AppEngContainer
{

	private final InventoryPaternEnc grid;
	private final AppEngInternalInventory output = new AppEngInternalInventory(null, 1);

	public ContainerPatternEncoder(InventoryPlayer ip, TilePatternEncoder te)
	{
		super(ip.field_70458_d, te);
		// Each grid slot starts with the tile's recipe slot of the same index.
		grid = new InventoryPaternEnc(this, te.field_70331_k);
		for (int i = 0; i < 9; i++)
		{
			grid.func_70299_a(i, te.recipe.func_70301_a(i));
			func_75146_a(new SlotFakeTypeOnly(grid, i, 12 + i % 3 * 18, 17 + i / 3 * 18));
		}
		func_75146_a(new SlotDisabled(output, 0, 94, 35));
		// Storage slot 0 takes blank patterns, and slot 1 holds the encoded one.
		func_75146_a(new SlotRestrictedInput(PlaceableItemType.BLANK_PATTERN, te.storage, 0, 148, 17));
		func_75146_a(new SlotRestrictedInput(PlaceableItemType.ENCODED_PATTERN_W_OUTPUT, te.storage, 1, 148, 53));
		bindPlayerInventory(ip);
	}

	/**
	 * The grid changed: the output shows what its recipe makes.
	 */
	@Override
	public void func_75130_a(IInventory inv)
	{
		// The whole grid is matched again on each change.
		output.func_70299_a(0, Platform.findMatchingRecipeOutput(grid, grid.worldObj));
	}
}

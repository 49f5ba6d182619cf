package appeng.slot;

import appeng.common.registries.AppEngCellRegistry;
import appeng.me.AssemblerPatternInventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot that takes one kind of item only.
 */
public class SlotRestrictedInput extends Slot
{

	public enum PlaceableItemType
	{
		/**
		 * Items a registered cell handler knows, one a slot.
		 */
		STORAGE_CELLS,

		/**
		 * Encoded patterns that make something, one a slot.
		 */
		ENCODED_PATTERN_W_OUTPUT,

		/**
		 * Patterns not encoded yet.
		 */
		BLANK_PATTERN
	}

	public final PlaceableItemType which;

	public SlotRestrictedInput(PlaceableItemType which, IInventory inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
		this.which = which;
	}

	@Override
	public boolean func_75214_a(ItemStack is)
	{
		// An empty stack is never accepted, whatever the kind.
		if (is == null)
			return false;
		switch (which)
		{
		case STORAGE_CELLS:
			return AppEngCellRegistry.isCell(is);
		case ENCODED_PATTERN_W_OUTPUT:
			// The pattern must be read, be encoded and name an output; a blank or outputless one
			// is refused.
			AssemblerPatternInventory api = AssemblerPatternInventory.getAssemblerPattern(is);
			return api != null && api.isEncoded() && api.getOutput() != null;
		// BLANK_PATTERN lands here, as would any kind added to the enum later.
		default:
			return AssemblerPatternInventory.isBlankPattern(is);
		}
	}

	@Override
	public int func_75219_a()
	{
		// Blank patterns keep the parent's limit; every other kind holds one per slot.
		return which == PlaceableItemType.BLANK_PATTERN ? super.func_75219_a() : 1;
	}
}

package appeng.util.inv;

import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Adds items into a list of stacks: onto the stack of the same item, else as a new stack.
 */
public class AdaptorList extends InventoryAdaptor
{

	private final List<ItemStack> list;

	public AdaptorList(List<ItemStack> list)
	{
		this.list = list;
	}

	@Override
	public ItemStack addItems(ItemStack toBeAdded)
	{
		// Nothing to add means nothing left over.
		if (toBeAdded == null)
			return null;

		for (ItemStack is : list)
		{
			if (Platform.isSameItem(is, toBeAdded))
			{
				// No stack limit applies: the first matching stack takes the whole amount, so
				// nothing is ever left over.
				is.field_77994_a += toBeAdded.field_77994_a;
				return null;
			}
		}

		list.add(toBeAdded.func_77946_l());
		return null;
	}
}

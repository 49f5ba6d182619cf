package appeng.api;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * A list of item kinds that merges what it is given by item.
 */
public interface IItemList extends Iterable<IAEItemStack>
{

	/**
	 * Adds the size to the entry of that item, as stored and craftable as the stack says.
	 */
	void add(IAEItemStack option);

	/**
	 * Adds the size to the entry of that item, as stored items.
	 */
	void addStorage(IAEItemStack option);

	/**
	 * Marks the item craftable, adding no size.
	 */
	void addCrafting(IAEItemStack option);

	/**
	 * Entries added from now on take this priority.
	 */
	void setCurrentPriority(int priority);

	/**
	 * The entries as plain item stacks.
	 */
	List<ItemStack> getItems();
}

/*
 * Item kinds that say which of their stacks are storage components.
 */
package appeng.api.me.items;

import net.minecraft.item.ItemStack;

public interface IStorageComponent
{

	boolean isStorageComponent(ItemStack is);
}

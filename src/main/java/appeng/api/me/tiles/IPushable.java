package appeng.api.me.tiles;

import net.minecraft.item.ItemStack;

/**
 * Pushes items out of the network into the machine beside it.
 */
public interface IPushable
{

	/**
	 * Pushes the whole stack, or nothing; says whether it could.
	 */
	boolean pushItem(ItemStack out);
}

/*
 * Callback taking each registered ore-class name with its new ItemStack entry.
 */
package appeng.interfaces;

import net.minecraft.item.ItemStack;

public interface IOreListener {
	void oreRegistered(String oreClass, ItemStack newEntry);
}

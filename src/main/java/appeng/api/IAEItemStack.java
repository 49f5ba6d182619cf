package appeng.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * An item kind of the ME network with a long size, and whether the network holds it and can craft
 * it.
 */
public interface IAEItemStack
{

	IAEItemStack copy();

	/**
	 * The size is a long, so one kind can hold more than an int; getItemStack caps it.
	 */
	long getStackSize();

	void setStackSize(long size);

	void incStackSize(long i);

	void decStackSize(long i);

	Item getItem();

	int getItemDamage();

	/**
	 * A plain stack of this item, its size capped to an int.
	 */
	ItemStack getItemStack();

	/**
	 * The same ore dictionary name as the other stack.
	 */
	boolean sameOre(IAEItemStack is);

	boolean isCraftable();

	void setCraftable(boolean isCraftable);

	int getPriority();

	void setPriority(int priority);
}

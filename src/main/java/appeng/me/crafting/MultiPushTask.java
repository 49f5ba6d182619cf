package appeng.me.crafting;

import net.minecraft.item.ItemStack;

/**
 * One ingredient of an outside craft: the item to push, and how many runs still need it.
 */
public class MultiPushTask
{

	public final ItemStack item;
	/**
	 * Lowered by one for each pushed run. At zero the task is done.
	 */
	public int runs;

	public MultiPushTask(ItemStack item, int runs)
	{
		this.item = item;
		this.runs = runs;
	}
}

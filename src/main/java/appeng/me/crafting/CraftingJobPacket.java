/*
 * Collects a target item and the Dependencies and Missing lists that populateJobPacket fills
 * across a request tree.
 */
package appeng.me.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingJobPacket
{

	public ItemStack Target;
	public List<ItemStack> Dependencies = new ArrayList();
	public List<ItemStack> Missing = new ArrayList();

}

// Stand-in for Minecraft Forge for 1.6.4 (the host), not part of the mod.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Names shared by items of several mods; an item may carry one name.
 */
public class OreDictionary
{

	public static final int WILDCARD_VALUE = 32767;
	private static final List<String> names = new ArrayList<String>();
	private static final List<ItemStack> ores = new ArrayList<ItemStack>();

	public static int getOreID(String name)
	{
		// Unknown names give -1 here; Forge assigns them a new id.
		return names.indexOf(name);
	}

	/**
	 * The id of the name the stack is registered under, or -1.
	 */
	public static int getOreID(ItemStack is)
	{
		if (is == null)
			return -1;
		for (int i = 0; i < ores.size(); i++)
		{
			ItemStack o = ores.get(i);
			if (o.field_77993_c == is.field_77993_c && (o.func_77960_j() == WILDCARD_VALUE || o.func_77960_j() == is.func_77960_j()))
				return getOreID(names.get(i));
		}
		return -1;
	}

	/**
	 * Stand-in only: a new game starts with no names.
	 */
	public static void clear()
	{
		names.clear();
		ores.clear();
	}
}

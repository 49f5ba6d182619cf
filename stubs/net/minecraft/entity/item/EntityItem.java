// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{

	private ItemStack stack;

	public EntityItem(World w, double x, double y, double z, ItemStack is)
	{
		super(w);
		func_70107_b(x, y, z);
		stack = is;
	}

	public ItemStack func_92059_d()
	{
		return stack;
	}

	public void func_92058_a(ItemStack is)
	{
		stack = is;
	}
}

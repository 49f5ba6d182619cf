// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{

	private final int field_77885_a;

	public ItemBlock(int id)
	{
		super(id);
		field_77885_a = id + 256;
	}

	public int func_77883_f()
	{
		return field_77885_a;
	}

	@Override
	public String func_77667_c(ItemStack is)
	{
		return Block.field_71973_m[field_77885_a].func_71917_a();
	}
}

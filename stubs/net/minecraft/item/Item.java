// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.item;

import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;

public class Item
{

	public static Item[] field_77698_e = new Item[32000];
	public static Item field_77702_n = new Item(8).func_77655_b("diamond");

	public final int field_77779_bT;
	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private Item field_77700_c;
	private String field_77774_bZ;
	protected Icon field_77791_bV;

	public Item(int id)
	{
		field_77779_bT = 256 + id;
		// This stub silently replaces any item already at that id; Minecraft prints a conflict
		// message first.
		field_77698_e[field_77779_bT] = this;
	}

	public Item func_77655_b(String name)
	{
		field_77774_bZ = name;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + field_77774_bZ;
	}

	public String func_77667_c(ItemStack is)
	{
		return func_77658_a();
	}

	public String func_77628_j(ItemStack is)
	{
		return StatCollector.func_74838_a(func_77667_c(is) + ".name").trim();
	}

	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public Item func_77656_e(int dmg)
	{
		field_77699_b = dmg;
		return this;
	}

	public int func_77612_l()
	{
		return field_77699_b;
	}

	public boolean func_77645_m()
	{
		return field_77699_b > 0 && !field_77787_bX;
	}

	public Item func_77627_a(boolean subtypes)
	{
		field_77787_bX = subtypes;
		return this;
	}

	public boolean func_77614_k()
	{
		return field_77787_bX;
	}

	public boolean func_77634_r()
	{
		return field_77700_c != null;
	}

	/**
	 * Forge: what is left in the crafting grid of this stack.
	 */
	public ItemStack getContainerItemStack(ItemStack is)
	{
		return field_77700_c == null ? null : new ItemStack(field_77700_c);
	}

	public Icon func_77617_a(int dmg)
	{
		return field_77791_bV;
	}
}

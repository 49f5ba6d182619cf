// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{

	public int field_77994_a;
	public int field_77993_c;
	int field_77991_e;
	public NBTTagCompound field_77990_d;

	public ItemStack(Block b)
	{
		this(b, 1);
	}

	public ItemStack(Block b, int size)
	{
		this(b.field_71990_ca, size, 0);
	}

	public ItemStack(Block b, int size, int meta)
	{
		this(b.field_71990_ca, size, meta);
	}

	public ItemStack(Item i)
	{
		this(i, 1);
	}

	public ItemStack(Item i, int size)
	{
		this(i.field_77779_bT, size, 0);
	}

	public ItemStack(Item i, int size, int damage)
	{
		this(i.field_77779_bT, size, damage);
	}

	public ItemStack(int id, int size, int damage)
	{
		field_77993_c = id;
		field_77994_a = size;
		// A negative damage is kept in this stub; Minecraft's constructor sets it to 0.
		field_77991_e = damage;
	}

	public static ItemStack func_77949_a(NBTTagCompound c)
	{
		ItemStack is = new ItemStack(0, 0, 0);
		is.func_77963_c(c);
		return is.func_77973_b() != null ? is : null;
	}

	public void func_77963_c(NBTTagCompound c)
	{
		field_77993_c = c.func_74765_d("id");
		field_77994_a = c.func_74771_c("Count");
		// A negative damage read from the tag also stays here, where Minecraft clamps it to 0.
		field_77991_e = c.func_74765_d("Damage");
		field_77990_d = c.func_74764_b("tag") ? c.func_74775_l("tag") : null;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound c)
	{
		c.func_74777_a("id", (short) field_77993_c);
		c.func_74774_a("Count", (byte) field_77994_a);
		c.func_74777_a("Damage", (short) field_77991_e);
		if (field_77990_d != null)
			c.func_74766_a("tag", field_77990_d);
		return c;
	}

	public Item func_77973_b()
	{
		return Item.field_77698_e[field_77993_c];
	}

	public ItemStack func_77946_l()
	{
		ItemStack is = new ItemStack(field_77993_c, field_77994_a, field_77991_e);
		if (field_77990_d != null)
			is.field_77990_d = field_77990_d.func_74737_b();
		return is;
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack is = func_77946_l();
		is.field_77994_a = amount;
		field_77994_a -= amount;
		return is;
	}

	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound c)
	{
		field_77990_d = c;
	}

	public int func_77960_j()
	{
		return field_77991_e;
	}

	public int func_77958_k()
	{
		return func_77973_b().func_77612_l();
	}

	public boolean func_77984_f()
	{
		return func_77973_b().func_77645_m();
	}

	public int func_77976_d()
	{
		return func_77973_b().func_77639_j();
	}

	public String func_77977_a()
	{
		return func_77973_b().func_77667_c(this);
	}

	public String func_82833_r()
	{
		return func_77973_b().func_77628_j(this);
	}

	public boolean func_77969_a(ItemStack o)
	{
		return o != null && field_77993_c == o.field_77993_c && field_77991_e == o.field_77991_e;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
			return a == b;
		return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
			return a == b;
		return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
	}

	@Override
	public String toString()
	{
		// Shows the numeric id, where Minecraft shows the item's unlocalized name.
		return field_77994_a + "x" + field_77993_c + "@" + field_77991_e;
	}
}

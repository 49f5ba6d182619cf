package appeng.me.tile;

import appeng.me.basetiles.TileCableBase;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A coloured cable; the colour is the offset of its block.
 */
public class TileCable extends TileCableBase
{

	public int color;

	public TileCable(int color)
	{
		this.color = color;
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		// The saved colour replaces the one given to the constructor.
		color = c.func_74762_e("color");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		c.func_74768_a("color", color);
	}
}

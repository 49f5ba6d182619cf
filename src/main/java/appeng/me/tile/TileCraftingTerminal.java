package appeng.me.tile;

import appeng.common.AppEngInternalInventory;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A terminal with a 3x3 crafting grid, saved with the tile.
 */
public class TileCraftingTerminal extends TileTerminal
{

	public AppEngInternalInventory craftMatrix = new AppEngInternalInventory(this, 9);

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		// The grid is saved and read under "craftMatrix", after TileTerminal's own data; both keys
		// must match.
		super.func_70307_a(c);
		craftMatrix.readFromNBT(c, "craftMatrix");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		craftMatrix.writeToNBT(c, "craftMatrix");
	}
}

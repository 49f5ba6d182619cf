package appeng.me.tile;

import appeng.api.events.GridStorageUpdateEvent;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.common.AppEngInternalInventory;
import appeng.me.AssemblerPatternInventory;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.basetiles.TileME;

import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

/**
 * An assembler: pattern slots whose encoded patterns its grid crafts with, inside a chamber's
 * cluster.
 */
public class TileAssembler extends TileME implements IGridTileEntity, IInventory
{

	private final AppEngInternalInventory patterns = new AppEngInternalInventory(this, 27);
	private AssemblerCluster cluster;

	public IAssemblerCluster getCluster()
	{
		return cluster;
	}

	/**
	 * Joins a formed chamber's cluster, or leaves it with null; the grid takes the patterns again.
	 */
	public void updateStatus(AssemblerCluster ac)
	{
		cluster = ac;
		func_70296_d();
	}

	/**
	 * Adds the encoded patterns this tile offers the grid.
	 */
	public void offerPatterns(Set<IAssemblerPattern> into)
	{
		for (int x = 0; x < patterns.func_70302_i_(); x++)
		{
			AssemblerPatternInventory api = AssemblerPatternInventory.getAssemblerPattern(patterns.func_70301_a(x));
			if (api != null && api.isEncoded())
			{
				api.ac = cluster;
				into.add(api);
			}
		}
	}

	@Override
	protected void terminate()
	{
		super.terminate();
		if (cluster != null)
			cluster.destroy();
	}

	/**
	 * The patterns changed: the grid builds its storage again.
	 */
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
		if (field_70331_k != null)
			MinecraftForge.EVENT_BUS.post(new GridStorageUpdateEvent(field_70331_k, getLocation(), getGrid()));
	}

	@Override
	public int func_70302_i_()
	{
		return patterns.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return patterns.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return patterns.func_70298_a(slot, amount);
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		patterns.func_70299_a(slot, is);
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return isUseableByPlayer(player);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return AssemblerPatternInventory.isAssemblerPattern(is);
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		patterns.readFromNBT(c, "patterns");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		patterns.writeToNBT(c, "patterns");
	}
}

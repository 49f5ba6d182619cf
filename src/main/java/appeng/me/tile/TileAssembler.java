package appeng.me.tile;

import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.me.AssemblerPatternInventory;
import appeng.me.basetiles.TileMEInventory;
import appeng.me.crafting.AssemblerCluster;

import java.util.Set;

import net.minecraft.item.ItemStack;

/**
 * An assembler: pattern slots whose encoded patterns its grid crafts with, inside a chamber's
 * cluster.
 */
public class TileAssembler extends TileMEInventory
{

	private AssemblerCluster cluster;

	public TileAssembler()
	{
		// 27 pattern slots.
		super("patterns", 27, 1);
	}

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
		for (int x = 0; x < inv.func_70302_i_(); x++)
		{
			AssemblerPatternInventory api = AssemblerPatternInventory.getAssemblerPattern(inv.func_70301_a(x));
			if (api != null && api.isEncoded())
			{
				// Each offered pattern points at this tile's cluster, or at null when there is
				// none. A null cluster keeps the controller from crafting with it.
				api.ac = cluster;
				into.add(api);
			}
		}
	}

	@Override
	protected void terminate()
	{
		super.terminate();
		// Losing one assembler breaks the whole cluster.
		if (cluster != null)
			cluster.destroy();
	}


	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		return AssemblerPatternInventory.isAssemblerPattern(is);
	}
}

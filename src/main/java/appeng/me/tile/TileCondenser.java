package appeng.me.tile;

import appeng.api.config.IConfigEnum;
import appeng.api.me.util.IConfigManager;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IConfigEnabledTile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The condenser: items put in are destroyed into matter energy.
 */
public class TileCondenser extends AppEngTile implements IInventory, IConfigEnabledTile
{

	public boolean upgrade(ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}

	public double getMatterEnergy()
	{
		throw new UnsupportedOperationException("gap");
	}

	public double getRequiredPower()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void updateSetting(IConfigEnum varName)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public IConfigManager getConfigManager()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int func_70302_i_()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int func_70297_j_()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}
}

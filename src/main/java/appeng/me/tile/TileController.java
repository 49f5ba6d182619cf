package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.registries.WirelessRangeResult;
import appeng.interfaces.INetworkNotifiable;
import appeng.me.basetiles.TilePoweredBase;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.CraftingManager;
import appeng.me.crafting.ICraftingManagerOwner;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * The ME controller: it is the grid of the tiles it links, powers them, holds the network
 * inventory and the crafting queue.
 */
public class TileController extends TilePoweredBase implements IGridInterface, IGridTileEntity, INetworkNotifiable, ICraftingManagerOwner
{

	@Override
	protected int getMaxStoredPower()
	{
		throw new UnsupportedOperationException("gap");
	}

	public IMEInventoryHandler getNetworkInventory()
	{
		throw new UnsupportedOperationException("gap");
	}

	public boolean useMEEnergy(float amount, String why)
	{
		throw new UnsupportedOperationException("gap");
	}

	public String getMsg()
	{
		throw new UnsupportedOperationException("gap");
	}

	public List<ItemStack> getParts()
	{
		throw new UnsupportedOperationException("gap");
	}

	public WirelessRangeResult inWirelessRange(EntityPlayer p)
	{
		throw new UnsupportedOperationException("gap");
	}

	public CraftRequest craftingRequest(ItemStack is)
	{
		throw new UnsupportedOperationException("gap");
	}

	public List<ItemStack> getJobList()
	{
		throw new UnsupportedOperationException("gap");
	}

	public void cancelJob(ItemStack job, ItemStack subJob)
	{
		throw new UnsupportedOperationException("gap");
	}

	public void removeFromCraftingQueues(CraftRequest cr)
	{
		throw new UnsupportedOperationException("gap");
	}

	public void printCraftingStatus()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void OnCraftingChange(CraftingManager craftingManager)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void jobDone(CraftingManager craftingManager)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void notifyExtractItems(IAEItemStack powerThrough)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void notifyAddItems(IAEItemStack powerThrough)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public String getName()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public TileEntity getController()
	{
		return this;
	}

	@Override
	public boolean isValid()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public int getGridIndex()
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void addViewingPlayer(EntityPlayer p)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void rmvViewingPlayer(EntityPlayer p)
	{
		throw new UnsupportedOperationException("gap");
	}

	@Override
	public void triggerPowerUpdate()
	{
		throw new UnsupportedOperationException("gap");
	}
}

package appeng.slot;

import appeng.api.IAEItemStack;
import appeng.me.NetworkedIMEI;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot of a terminal's list of the network's items. Only the list packets fill it; clicks go to
 * the server as packets (the screen sends them).
 */
public class SlotME extends Slot
{

	private final NetworkedIMEI imei;

	public SlotME(NetworkedIMEI imei, int idx, int x, int y)
	{
		super(imei, idx, x, y);
		this.imei = imei;
	}

	/**
	 * The entry shown here, with its full size and whether it can be crafted.
	 */
	public IAEItemStack getAEStack()
	{
		return imei.getAEStack(getSlotIndex());
	}

	/**
	 * Nothing can be placed here by hand; items reach the network through packets.
	 */
	@Override
	public boolean func_75214_a(ItemStack is)
	{
		return false;
	}

	/**
	 * Nor can a player take from it directly, for the same reason.
	 */
	@Override
	public boolean func_82869_a(EntityPlayer player)
	{
		return false;
	}

	/**
	 * The server's copy of a container does not hold the list, so what it sends for this slot is
	 * not taken.
	 */
	@Override
	public void func_75215_d(ItemStack is)
	{
	}
}

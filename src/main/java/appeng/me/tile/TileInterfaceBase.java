package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEngInternalInventory;
import appeng.me.AssemblerPatternInventory;
import appeng.me.METhrottle;
import appeng.me.basetiles.TileMEInventory;
import appeng.util.Platform;

import java.util.Set;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/**
 * The ME interface: encoded patterns it offers the network as the pusher of their ingredients into
 * the machine beside it, items to export, and eight slots of storage (the tile itself).
 */
public class TileInterfaceBase extends TileMEInventory implements IPushable
{

	public AppEngInternalInventory Crafting = new AppEngInternalInventory(this, 9);
	public AppEngInternalInventory Exports = new AppEngInternalInventory(this, 8);
	private final METhrottle throttle = new METhrottle(5, 5, 40);

	public TileInterfaceBase()
	{
		// Eight storage slots, one per export slot: slot x of the storage pairs with slot x of
		// Exports.
		super("storage", 8, 64);
	}

	/**
	 * Adds each encoded pattern it holds, with itself as the pattern's pusher.
	 */
	public void offerPatterns(Set<IAssemblerPattern> into)
	{
		for (int x = 0; x < Crafting.func_70302_i_(); x++)
		{
			// Empty slots and items that are not patterns give null and are skipped.
			AssemblerPatternInventory api = Crafting.func_70301_a(x) == null ? null : AssemblerPatternInventory.getAssemblerPattern(Crafting.func_70301_a(x));
			if (api != null && api.isEncoded() && api.getOutput() != null)
			{
				// Only encoded patterns with an output are offered, and the pusher is set again on
				// every call.
				api.setInterface(this);
				into.add(api);
			}
		}
	}

	/**
	 * On its throttle's ticks, while powered: puts what each storage slot holds beyond its export
	 * slot's kind and count into the network, or else takes what the slot is short from it.
	 */
	@Override
	public void updateTileEntity()
	{
		super.updateTileEntity();
		// Only the server moves items, and only on ticks the throttle lets through while the grid
		// is powered.
		if (!Platform.isServer() || getGrid() == null || !isPowered() || !throttle.process())
			return;
		IMEInventory net = ((TileController) getGrid().getController()).getNetworkInventory();
		boolean moved = false;
		for (int x = 0; x < inv.func_70302_i_(); x++)
		{
			ItemStack want = Exports.func_70301_a(x), has = inv.func_70301_a(x);
			int held = has == null ? 0 : has.field_77994_a;
			// A slot holding another item than its export slot keeps none of it. All of it goes
			// out before the wanted item can be pulled in.
			int keep = has != null && Platform.isSameItem(has, want) ? want.field_77994_a : 0;
			if (held > keep)
			{
				ItemStack out = has.func_77946_l();
				out.field_77994_a -= keep;
				ItemStack left = Platform.addItems(net, out);
				// The slot keeps what was meant to stay plus what the network refused. Holding 40
				// with 16 wanted and 4 refused leaves 20.
				out.field_77994_a = keep + (left == null ? 0 : left.field_77994_a);
				// The slot is written only when the network took something.
				if (out.field_77994_a < held)
				{
					inv.func_70299_a(x, out.field_77994_a == 0 ? null : out);
					moved = true;
				}
			}
			else if (want != null && held < want.field_77994_a)
			{
				ItemStack ask = want.func_77946_l();
				// This branch is reached only with the slot empty or holding the wanted item, so
				// held can be added to what comes back. It asks only for the shortfall: 16 wanted
				// and 10 held asks 6, and an answer of 4 leaves 14.
				ask.field_77994_a -= held;
				ItemStack got = Platform.extractItems(net, ask);
				if (got != null)
				{
					got.field_77994_a += held;
					inv.func_70299_a(x, got);
					moved = true;
				}
			}
		}
		if (moved)
			throttle.hasAccomplishedWork();
	}

	/**
	 * Puts the whole stack into an inventory beside the interface that is not part of the network,
	 * or nothing.
	 */
	@Override
	public boolean pushItem(ItemStack out)
	{
		for (ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			TileEntity te = field_70331_k.func_72796_p(field_70329_l + d.offsetX, field_70330_m + d.offsetY, field_70327_n + d.offsetZ);
			// Tiles that are part of the network are never targets.
			if (!(te instanceof IInventory) || te instanceof IGridTileEntity)
				continue;
			IInventory target = (IInventory) te;
			// The first pass only counts room in slots that accept the item and are empty or hold
			// the same item. A side without room for the whole stack is passed over.
			int room = 0;
			for (int x = 0; x < target.func_70302_i_(); x++)
			{
				ItemStack in = target.func_70301_a(x);
				// A slot's room is the lower of the inventory's and the item's stack limit minus
				// what it holds. A limit of 64, an item max of 16 and 10 held leave 6.
				int limit = Math.min(target.func_70297_j_(), out.func_77976_d());
				if (target.func_94041_b(x, out) && (in == null || Platform.isSameItem(in, out)))
					room += limit - (in == null ? 0 : in.field_77994_a);
			}
			if (room < out.field_77994_a)
				continue;
			int left = out.field_77994_a;
			// The second pass fills the same slots in order; room was checked, so left reaches 0.
			for (int x = 0; x < target.func_70302_i_() && left > 0; x++)
			{
				ItemStack in = target.func_70301_a(x);
				if (!target.func_94041_b(x, out) || in != null && !Platform.isSameItem(in, out))
					continue;
				int n = Math.min(left, Math.min(target.func_70297_j_(), out.func_77976_d()) - (in == null ? 0 : in.field_77994_a));
				ItemStack put = out.func_77946_l();
				put.field_77994_a = n + (in == null ? 0 : in.field_77994_a);
				target.func_70299_a(x, put);
				left -= n;
			}
			target.func_70296_d();
			// The first side in direction order with room takes the whole stack.
			return true;
		}
		return false;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// Any item may go into any storage slot.
		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		Crafting.readFromNBT(c, "Crafting");
		Exports.readFromNBT(c, "Exports");
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		Crafting.writeToNBT(c, "Crafting");
		Exports.writeToNBT(c, "Exports");
	}
}

// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Slots over inventories, with the cursor stack of the player's inventory: pick up and put down
 * (mode 0), shift-click (mode 1).
 */
public abstract class Container
{

	public List field_75151_b = new ArrayList();
	public int field_75152_c;
	private final Set<EntityPlayer> playerList = new HashSet<EntityPlayer>();

	protected Slot func_75146_a(Slot s)
	{
		s.field_75222_d = field_75151_b.size();
		field_75151_b.add(s);
		return s;
	}

	public Slot func_75139_a(int i)
	{
		return (Slot) field_75151_b.get(i);
	}

	public List func_75138_a()
	{
		List stacks = new ArrayList();
		for (Object s : field_75151_b)
			stacks.add(((Slot) s).func_75211_c());
		return stacks;
	}

	public void func_75141_a(int i, ItemStack is)
	{
		func_75139_a(i).func_75215_d(is);
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * Empty in this stub; in Minecraft this method calls func_75142_b to send the changed slots.
	 */
	public void func_75130_a(IInventory inv)
	{
	}

	/**
	 * Sends the changed slots to the player watching: the single-player host's one player.
	 */
	public void func_75142_b()
	{
		((EntityPlayerMP) Minecraft.func_71410_x().field_71439_g).func_71120_a(this);
	}

	/**
	 * Empty in this stub; Minecraft drops the cursor stack of the player's inventory here and
	 * clears it.
	 */
	public void func_75134_a(EntityPlayer player)
	{
	}

	public void func_75128_a(EntityPlayer player, boolean present)
	{
		if (present)
			playerList.remove(player);
		else
			playerList.add(player);
	}

	/**
	 * Always null in this stub; Minecraft's base method returns the stack in that slot.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int slot)
	{
		return null;
	}

	public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
	{
		// Slot -999 does nothing here, where Minecraft drops the cursor stack; modes other than 1
		// and 2 all take the mode-0 path, though Minecraft gives modes 3 to 6 their own handling.
		if (slotId < 0 || slotId >= field_75151_b.size())
			return null;
		if (mode == 1)
			return func_82846_b(player, slotId);
		if (mode == 2)
		{
			Slot slot = func_75139_a(slotId);
			ItemStack in = slot.func_75211_c();
			slot.func_75215_d(player.field_71071_by.func_70301_a(button));
			player.field_71071_by.func_70299_a(button, in);
			return in;
		}

		InventoryPlayer inv = player.field_71071_by;
		Slot slot = func_75139_a(slotId);
		ItemStack inSlot = slot.func_75211_c();
		ItemStack cursor = inv.func_70445_o();
		ItemStack result = inSlot == null ? null : inSlot.func_77946_l();

		if (inSlot == null)
		{
			if (cursor != null && slot.func_75214_a(cursor))
			{
				int n = Math.min(button == 0 ? cursor.field_77994_a : 1, slot.func_75219_a());
				slot.func_75215_d(cursor.func_77979_a(n));
				if (cursor.field_77994_a == 0)
					inv.func_70437_b(null);
			}
		}
		else if (slot.func_82869_a(player))
		{
			if (cursor == null)
			{
				int n = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
				ItemStack taken = slot.func_75209_a(n);
				inv.func_70437_b(taken);
				if (inSlot.field_77994_a == 0)
					slot.func_75215_d(null);
				slot.func_82870_a(player, taken);
			}
			else if (slot.func_75214_a(cursor))
			{
				if (inSlot.func_77969_a(cursor) && ItemStack.func_77970_a(inSlot, cursor))
				{
					int room = Math.min(slot.func_75219_a(), cursor.func_77976_d()) - inSlot.field_77994_a;
					int n = Math.max(0, Math.min(button == 0 ? cursor.field_77994_a : 1, room));
					cursor.field_77994_a -= n;
					inSlot.field_77994_a += n;
					if (cursor.field_77994_a == 0)
						inv.func_70437_b(null);
				}
				else if (cursor.field_77994_a <= slot.func_75219_a())
				{
					slot.func_75215_d(cursor);
					inv.func_70437_b(inSlot);
				}
			}
			else if (inSlot.func_77969_a(cursor) && ItemStack.func_77970_a(inSlot, cursor) && cursor.field_77994_a + inSlot.field_77994_a <= cursor.func_77976_d())
			{
				cursor.field_77994_a += inSlot.field_77994_a;
				slot.func_75209_a(inSlot.field_77994_a);
				if (slot.func_75211_c() != null && slot.func_75211_c().field_77994_a == 0)
					slot.func_75215_d(null);
				slot.func_82870_a(player, inv.func_70445_o());
			}
		}
		slot.func_75218_e();
		return result;
	}
}

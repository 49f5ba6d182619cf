// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{

	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;
	public String field_71092_bJ;
	public int currentWindowId;

	/**
	 * Stand-in only: the chat messages the player got, for a test to read.
	 */
	public final List<String> chat = new ArrayList<String>();

	public EntityPlayer(World w, String name)
	{
		super(w);
		field_71092_bJ = name;
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	public void func_71035_c(String msg)
	{
		chat.add(msg);
	}

	/**
	 * FML: opens the mod's screen with this id, as its gui handler makes it.
	 */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		NetworkRegistry.instance().openGui(this, mod, modGuiId, world, x, y, z);
	}

	public void func_71053_j()
	{
		// This stub leaves no container open; Minecraft reopens the player's inventory container.
		if (field_71070_bA != null)
			field_71070_bA.func_75134_a(this);
		field_71070_bA = null;
	}
}

// Stand-in for the FML host (Forge Mod Loader for Minecraft 1.6.4), not part of the mod.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{

	/**
	 * Registers the block with the item that places it, an ItemBlock of the given class.
	 */
	public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name)
	{
		try
		{
			// The name is ignored here, while FML records it for the block.
			itemClass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void registerTileEntity(Class<? extends TileEntity> cl, String id)
	{
		TileEntity.func_70306_a(cl, id);
	}

	/**
	 * Tells the crafting handlers of the mods; the stand-in host has none besides the mod.
	 */
	public static void onItemCrafted(EntityPlayer player, ItemStack item, IInventory craftMatrix)
	{
	}
}

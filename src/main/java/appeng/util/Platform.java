/*
 * Static helpers shared across the mod. Item comparisons come in three strengths, each answering a
 * == b when either side is null: exact item, damage and NBT; type, ignoring damage on items that
 * wear out; and fuzzy, grouping worn items by a durability threshold. The IMEInventory helpers
 * wrap an ItemStack as an AEItemStack, call the network inventory and turn the result back into an
 * ItemStack. Others cycle enums and directions with wrap-around, encode a block range and compound
 * for bulk packets, look up crafting recipes and keep one crafting player per world.
 */
package appeng.util;

import appeng.api.IAEItemStack;
import appeng.api.WorldCoord;
import appeng.api.config.FuzzyMode;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.gui.AppEngGuiHandler;
import appeng.util.inv.AdaptorList;

import buildcraft.api.tools.IToolWrench;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Platform
{

	private static final Random RANDOM = new Random();
	/**
	 * Keyed weakly by world and filled lazily by getPlayer.
	 */
	private static final WeakHashMap<World, EntityPlayer> FAKE_PLAYERS = new WeakHashMap<World, EntityPlayer>();

	/**
	 * A block range and a compound, as a packet carries them to clients.
	 */
	public static class bulkPacket
	{

		public final WorldCoord min, max;
		public final NBTTagCompound tc;

		public bulkPacket(WorldCoord min, WorldCoord max, NBTTagCompound tc)
		{
			this.min = min;
			this.max = max;
			this.tc = tc;
		}

		/**
		 * Layout: min x, y, z, then max x, y, z as ints, then the compound; parseBulkUpdate reads
		 * them back in the same order.
		 */
		public byte[] getPayload() throws IOException
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(bytes);
			for (WorldCoord c : new WorldCoord[] { min, max })
			{
				data.writeInt(c.x);
				data.writeInt(c.y);
				data.writeInt(c.z);
			}
			CompressedStreamTools.func_74799_a(tc, data);
			return bytes.toByteArray();
		}
	}

	public static bulkPacket parseBulkUpdate(DataInputStream stream) throws IOException
	{
		// Java evaluates arguments left to right, so the three reads in each call yield x, y and z
		// in that order.
		WorldCoord min = new WorldCoord(stream.readInt(), stream.readInt(), stream.readInt());
		WorldCoord max = new WorldCoord(stream.readInt(), stream.readInt(), stream.readInt());
		return new bulkPacket(min, max, CompressedStreamTools.func_74796_a(stream));
	}

	public static boolean isClient()
	{
		return FMLCommonHandler.instance().getEffectiveSide().isClient();
	}

	public static boolean isServer()
	{
		return FMLCommonHandler.instance().getEffectiveSide().isServer();
	}

	public static int getRandomInt()
	{
		return RANDOM.nextInt();
	}

	public static void openGui(EntityPlayer p, AppEngGuiHandler gui, World w, int x, int y, int z)
	{
		p.openGui(AppEng.getInstance(), gui.ordinal(), w, x, y, z);
	}

	/**
	 * The chat line is the key; the client translates it.
	 */
	public static void LocalizedChatMsg(String key, EntityPlayer p)
	{
		p.func_71035_c(key);
	}

	public static boolean isWrench(EntityPlayer player, ItemStack is, int x, int y, int z)
	{
		return is != null && is.func_77973_b() instanceof IToolWrench && ((IToolWrench) is.func_77973_b()).canWrench(player, x, y, z);
	}

	/**
	 * The next direction: all six, or only the four sides when upAndDown is false.
	 */
	public static ForgeDirection cycleOrientations(ForgeDirection dir, boolean upAndDown)
	{
		// VALID_DIRECTIONS runs down, up, north, south, west, east. Without upAndDown the loop
		// skips vertical entries: from east (5) it passes down and up and returns north (2).
		int i = dir.ordinal();
		do
			i = (i + 1) % ForgeDirection.VALID_DIRECTIONS.length;
		while (!upAndDown && ForgeDirection.VALID_DIRECTIONS[i].offsetY != 0);
		return ForgeDirection.VALID_DIRECTIONS[i];
	}

	public static <T extends Enum> T nextEnum(T e)
	{
		Object[] values = e.getDeclaringClass().getEnumConstants();
		// Wraps past the last constant: with three constants, ordinal 2 gives ordinal 0.
		return (T) values[(e.ordinal() + 1) % values.length];
	}

	public static <T extends Enum> T prevEnum(T e)
	{
		Object[] values = e.getDeclaringClass().getEnumConstants();
		// Adding the length first keeps the index non-negative: with three constants, ordinal 0
		// gives (0 + 3 - 1) % 3 = 2.
		return (T) values[(e.ordinal() + values.length - 1) % values.length];
	}

	public static NBTTagCompound openNbtData(ItemStack is)
	{
		// Attaches an empty compound when the stack has none, so writes to the returned compound
		// land on the stack.
		if (is.func_77978_p() == null)
			is.func_77982_d(new NBTTagCompound());
		return is.func_77978_p();
	}

	public static ItemStack cloneItemStack(ItemStack is)
	{
		return is == null ? null : is.func_77946_l();
	}

	public static ItemStack getSharedItemStack(IAEItemStack is)
	{
		return is == null ? null : is.getItemStack();
	}

	public static String getItemDisplayName(ItemStack is)
	{
		return is == null ? "" : is.func_82833_r();
	}

	/**
	 * Same item, damage and NBT; the sizes may differ.
	 */
	public static boolean isSameItem(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
			return a == b;
		// The first call compares item and damage, the second the NBT compounds.
		return a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
	}

	public static boolean isSameItemPrecise(ItemStack a, ItemStack b)
	{
		return isSameItem(a, b);
	}

	/**
	 * Same test as isSameItem; each side is first turned into a full ItemStack.
	 */
	public static boolean isSameItemPrecise(IAEItemStack a, IAEItemStack b)
	{
		return isSameItem(getSharedItemStack(a), getSharedItemStack(b));
	}

	/**
	 * Same item; the damage too unless the item wears out. NBT is not looked at.
	 */
	public static boolean isSameItemType(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
			return a == b;
		// For items that wear out, damage is ignored, so a worn and a new tool of the same id
		// match.
		return a.field_77993_c == b.field_77993_c && (a.func_77984_f() || a.func_77960_j() == b.func_77960_j());
	}

	/**
	 * Same item, NBT not looked at; items that wear out match while both have at least, or both
	 * less than, the mode's percentage of durability left, others need the same damage.
	 */
	public static boolean isSameItemFuzzy(ItemStack a, ItemStack b, FuzzyMode mode)
	{
		if (a == null || b == null)
			return a == b;
		if (a.field_77993_c != b.field_77993_c)
			return false;
		// Both stacks share an item id here, so checking a alone decides for both.
		if (!a.func_77984_f())
			return a.func_77960_j() == b.func_77960_j();
		// With a breakPoint of 50, a tool with max damage 100 and damage 30 has 70 left and one
		// with damage 80 has 20; 70 >= 50 but 20 < 50, so they don't match.
		return durabilityLeft(a) >= mode.breakPoint == durabilityLeft(b) >= mode.breakPoint;
	}

	public static boolean isSameItemFuzzy(IAEItemStack a, IAEItemStack b, FuzzyMode mode)
	{
		return isSameItemFuzzy(getSharedItemStack(a), getSharedItemStack(b), mode);
	}

	private static float durabilityLeft(ItemStack is)
	{
		// Reached only after func_77984_f says the item wears out; max damage 100 and damage 30
		// give 70.0.
		return 100.0f * (is.func_77958_k() - is.func_77960_j()) / is.func_77958_k();
	}

	public static void sumItemToList(List<ItemStack> list, ItemStack is)
	{
		// Raises the size of the first list entry with the same item, damage and NBT in place,
		// else appends a copy.
		new AdaptorList(list).addItems(is);
	}

	/**
	 * Returns what did not fit.
	 */
	public static ItemStack addItems(IMEInventory inv, ItemStack is)
	{
		// A null remainder from the network stays null after conversion.
		return getSharedItemStack(inv.addItems(AEItemStack.create(is)));
	}

	/**
	 * What would not fit, without adding.
	 */
	public static ItemStack calculateItemAddition(IMEInventory inv, ItemStack is)
	{
		return getSharedItemStack(inv.calculateItemAddition(AEItemStack.create(is)));
	}

	/**
	 * Returns what was taken, or null.
	 */
	public static ItemStack extractItems(IMEInventory inv, ItemStack is)
	{
		return getSharedItemStack(inv.extractItems(AEItemStack.create(is)));
	}

	public static IRecipe findMatchingRecipe(InventoryCrafting ic, World w)
	{
		// Returns the first recipe, in CraftingManager's list order, that matches the grid; null
		// when none does.
		for (Object r : CraftingManager.func_77594_a().func_77592_b())
			if (((IRecipe) r).func_77569_a(ic, w))
				return (IRecipe) r;
		return null;
	}

	public static ItemStack findMatchingRecipeOutput(InventoryCrafting ic, World w)
	{
		return CraftingManager.func_77594_a().func_82787_a(ic, w);
	}

	/**
	 * The player the network crafts as.
	 */
	public static EntityPlayer getPlayer(World w)
	{
		// Made once per world and reused, so later calls for that world return the same player.
		EntityPlayer p = FAKE_PLAYERS.get(w);
		if (p == null)
			FAKE_PLAYERS.put(w, p = new EntityPlayerMP(w, "[AppEng]"));
		return p;
	}

	public static void spawnDrops(World w, int x, int y, int z, List<ItemStack> drops)
	{
		for (ItemStack is : drops)
			w.func_72838_d(new EntityItem(w, x + 0.5, y + 0.5, z + 0.5, is));
	}
}

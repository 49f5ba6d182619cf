/*
 * Wraps one pattern ItemStack as an IAssemblerPattern. encodePattern writes a nine-slot grid and
 * an output into the stack's NBT, and readNBT decodes them into the cached matrix, output and
 * requirement list the getters return. getCraftingInv rebuilds the grid, finds and caches the
 * recipe, then pulls each slot from an ME inventory, giving everything back if any slot fails.
 * equals compares exact grids or condensed requirements, depending on whether an IPushable has
 * been attached.
 */
package appeng.me;

import appeng.api.IItemList;
import appeng.api.exceptions.AppEngException;
import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IMEPatternItem;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerCluster;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.common.base.AppEngMultiItem;
import appeng.common.base.AppEngSubItem;
import appeng.me.container.ContainerNull;
import appeng.util.Platform;
import appeng.util.inv.AdaptorList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class AssemblerPatternInventory implements IAssemblerPattern
{

	/**
	 * Set by the constructor from the stack's item or its AppEngMultiItem sub-item; never left
	 * null.
	 */
	private IAssemblerPatternItem PatternType;
	private ItemStack ip;
	/**
	 * Decoded caches: all null unless readNBT found an encoded assembler pattern, and then matrix
	 * has exactly nine entries, with empty slots null.
	 */
	private ItemStack output;
	private ItemStack[] matrix;
	private List<ItemStack> inputs;
	IRecipe cacheOutputRecipe;
	/**
	 * Appended to by setInterface and null before its first call; equals picks its comparison from
	 * whether this is null.
	 */
	public List<IPushable> tes;
	public IAssemblerCluster ac;

	/**
	 * NBT keys: grid slot x is stored under "#" plus its index, so "#0" to "#8", with the output
	 * under "Out" and the encoded flag under "Enc".
	 */
	private static final String CRAFTING_MATRIX_SLOT = "#";
	private static final String OUTPUT_SLOT = "Out";
	private static final String ENCODED_VALUE = "Enc";

	private AssemblerPatternInventory(ItemStack o) throws AppEngException
	{
		// Throws for a null stack, or one whose item, or AppEngMultiItem sub-item, is not an
		// IAssemblerPatternItem.
		if ( o == null )
			throw new AppEngException("ItemStack was used as a AssemblerPattern, but was not a AssemblerPattern!");

		PatternType = null;
		ip = o;

		Item type = ip.func_77973_b();
		if ( type instanceof IAssemblerPatternItem )
		{
			PatternType = (IAssemblerPatternItem) ip.func_77973_b();
		}
		else if ( type instanceof AppEngMultiItem )
		{
			AppEngSubItem si = ((AppEngMultiItem) type).getSubItem(ip);
			if ( si instanceof IAssemblerPatternItem )
				PatternType = (IAssemblerPatternItem) si;
		}

		if ( PatternType == null )
			throw new AppEngException("ItemStack was used as a AssemblerPattern, but was not a AssemblerPattern!");

		readNBT();
	}

	/**
	 * Returns null instead of throwing, so null means the stack is absent or not an assembler
	 * pattern.
	 */
	public static AssemblerPatternInventory getAssemblerPattern(ItemStack i)
	{
		try
		{
			return new AssemblerPatternInventory(i);
		}
		catch (AppEngException e)
		{
			return null;
		}
	}

	/**
	 * These three helpers test IMEPatternItem, not IAssemblerPatternItem; i must be non-null, and
	 * a non-pattern gives false.
	 */
	public static boolean isBlankPattern(ItemStack i)
	{
		Item type = i.func_77973_b();
		if ( type instanceof IMEPatternItem )
		{
			return !((IMEPatternItem) i.func_77973_b()).isEncoded();
		}
		else if ( type instanceof AppEngMultiItem )
		{
			AppEngSubItem si = ((AppEngMultiItem) type).getSubItem(i);
			if ( si != null && si instanceof IMEPatternItem )
				return !((IMEPatternItem) si).isEncoded();
		}

		return false;
	}

	public static boolean isPattern(ItemStack i)
	{
		Item type = i.func_77973_b();
		if ( type instanceof IMEPatternItem )
		{
			return true;
		}
		else if ( type instanceof AppEngMultiItem )
		{
			AppEngSubItem si = ((AppEngMultiItem) type).getSubItem(i);
			if ( si != null && si instanceof IMEPatternItem )
				return true;
		}

		return false;
	}

	public static IMEPatternItem getPattern(ItemStack i)
	{
		Item type = i.func_77973_b();
		if ( type instanceof IMEPatternItem )
		{
			return (IMEPatternItem) i.func_77973_b();
		}
		else if ( type instanceof AppEngMultiItem )
		{
			AppEngSubItem si = ((AppEngMultiItem) type).getSubItem(i);
			if ( si != null && si instanceof IMEPatternItem )
				return (IMEPatternItem) si;
		}

		return null;
	}

	/**
	 * Same lookup as the constructor; encodePattern and readNBT use it to refuse other stacks.
	 */
	public static boolean isAssemblerPattern(ItemStack i)
	{
		Item type = i.func_77973_b();
		if ( type instanceof IAssemblerPatternItem )
		{
			return true;
		}
		else if ( type instanceof AppEngMultiItem )
		{
			AppEngSubItem si = ((AppEngMultiItem) type).getSubItem(i);
			if ( si != null && si instanceof IAssemblerPatternItem )
				return true;
		}

		return false;
	}

	@Override
	public boolean isEncoded()
	{
		NBTTagCompound c = Platform.openNbtData(ip);
		return c.func_74767_n(ENCODED_VALUE);
	}

	@Override
	public void encodePattern(ItemStack[] craftingMatrix, ItemStack output)
	{
		// Does nothing for non-assembler stacks or a null output, so any existing encoding stays.
		if ( isAssemblerPattern(ip) )
		{
			// A fresh compound, so a slot left empty now drops whatever an earlier encoding stored
			// there.
			NBTTagCompound nc = new NBTTagCompound();
			if ( output != null )
			{
				for (int x = 0; x < 9; x++)
				{
					if ( craftingMatrix[x] != null )
					{
						NBTTagCompound Slot = new NBTTagCompound();
						craftingMatrix[x].func_77955_b(Slot);
						nc.func_74766_a(CRAFTING_MATRIX_SLOT + x, Slot);
					}
				}
				NBTTagCompound oSlot = new NBTTagCompound();
				output.func_77955_b(oSlot);
				nc.func_74766_a(OUTPUT_SLOT, oSlot);

				nc.func_74757_a(ENCODED_VALUE, true);
				ip.func_77982_d(nc);

				// update cached information.
				readNBT();
			}
		}
	}

	/**
	 * Nulls every cache first, so a stack that is not an encoded assembler pattern exposes no
	 * stale data.
	 */
	private void readNBT()
	{
		matrix = null;
		inputs = null;
		output = null;
		cacheOutputRecipe = null;
		if ( isAssemblerPattern(ip) && isEncoded() )
		{
			NBTTagCompound c = Platform.openNbtData(ip);
			NBTTagCompound oSlot = c.func_74775_l(OUTPUT_SLOT);

			ItemStack[] Matrix = new ItemStack[9];
			for (int x = 0; x < 9; x++)
			{
				NBTTagCompound Slot = c.func_74775_l(CRAFTING_MATRIX_SLOT + x);
				if ( Slot != null )
					Matrix[x] = ItemStack.func_77949_a(Slot);
			}

			// commit to finals.
			matrix = Matrix;
			if ( oSlot != null )
			{
				output = ItemStack.func_77949_a(oSlot);
			}

			// Build crafting reqs.
			List<ItemStack> input = new ArrayList<ItemStack>();
			// Reads back through getCraftingMatrix, so matrix must be assigned above first, or set
			// would be null here.
			ItemStack[] set = getCraftingMatrix();

			for (int x = 0; x < 9; x++)
				Platform.sumItemToList(input, set[x]);

			inputs = input;
		}
	}

	@Override
	public ItemStack[] getCraftingMatrix()
	{
		// Returns the cached array itself, so writes into it change this pattern's grid until the
		// next readNBT.
		return matrix;
	}

	@Override
	public ItemStack getOutput()
	{
		return output;
	}

	@Override
	public List<ItemStack> condensedRequirements()
	{
		return inputs;
	}

	@Override
	public boolean isCraftable(World w)
	{
		InventoryCrafting cm = getCraftingInv(w, null, null, null, null);
		if ( cm == null )
			return false;

		// Re-runs the world's recipe search on the rebuilt grid, then needs the same item and
		// equal field_77994_a; e.g. a grid yielding 4 against a stored output of 4 passes, 2
		// against 4 fails.
		ItemStack out = Platform.findMatchingRecipeOutput(cm, w);
		ItemStack ro = getOutput();

		if ( out != null )
			return Platform.isSameItem(out, ro) && out.field_77994_a == ro.field_77994_a;

		return false;
	}

	@Override
	public InventoryCrafting getCraftingInv(World w, IMEInventory invItemPool, List<ItemStack> missing, List<ItemStack> used, IItemList all)
	{
		IMEInventoryUtil itemPool = invItemPool != null ? new MEInventoryUtil(invItemPool) : new MEInventoryUtil();

		InventoryCrafting pattern = new InventoryCrafting(new ContainerNull(), 3, 3);
		ItemStack[] set = getCraftingMatrix();
		if ( set == null )
			return null;

		for (int x = 0; x < 9; x++)
		{
			if ( set[x] != null )
			{
				pattern.func_70299_a(x, set[x]);
			}
		}

		// The recipe found first is kept for later calls, until the pattern is encoded again.
		IRecipe recipe = getMatchingRecipe(pattern, w);
		if ( recipe == null )
			return null;

		ItemStack output = null;
		try
		{
			// Any failure is swallowed; output stays null and is passed to extractItemsByRecipe as
			// is.
			output = recipe.func_77572_b(pattern);
		}
		catch (Throwable t)
		{

		}

		InventoryCrafting cm = new InventoryCrafting(new ContainerNull(), 3, 3);
		boolean isGood = true;
		for (int x = 0; x < 9; x++)
		{
			if ( set[x] != null )
			{
				if ( itemPool == null )
				{
					if ( used != null )
						new AdaptorList(used).addItems(set[x]);

					cm.func_70299_a(0, set[x].func_77946_l());
				}
				else
				{
					// Each filled slot is extracted on its own with its index and the recipe
					// context; null marks it missing and records the wanted stack in missing,
					// while a success goes into used.
					ItemStack fromPool = itemPool.extractItemsByRecipe(w, recipe, output, pattern, set[x], x, all);
					if ( fromPool == null )
					{
						isGood = false;
						if ( missing != null )
							new AdaptorList(missing).addItems(set[x]);
					}
					else if ( used != null )
						new AdaptorList(used).addItems(fromPool);

					cm.func_70299_a(x, fromPool);
				}
			}
		}

		// All or nothing: stacks already pulled go back to invItemPool and null is returned, e.g.
		// eight slots filled and one missing gives back all eight; entries already in used stay.
		if ( !isGood )
		{
			// registerInputs is off during the give-back and set to true afterwards, whatever it
			// was before.
			if ( invItemPool instanceof MEInventoryNetwork )
				((MEInventoryNetwork) invItemPool).registerInputs = false;

			for (int x = 0; x < 9; x++)
			{
				if ( cm.func_70301_a(x) != null )
					Platform.addItems(invItemPool, cm.func_70301_a(x));
			}

			if ( invItemPool instanceof MEInventoryNetwork )
				((MEInventoryNetwork) invItemPool).registerInputs = true;

			return null;
		}

		return cm;
	}

	@Override
	public List<IPushable> getInterface()
	{
		return tes;
	}

	@Override
	public void setInterface(IPushable pushable)
	{
		// Each call appends, so adding the same IPushable twice lists it twice.
		if ( tes == null )
			tes = new ArrayList<IPushable>();

		tes.add(pushable);
	}

	@Override
	public IAssemblerCluster getCluster()
	{
		return ac;
	}

	@Override
	public ItemStack getRecipeOutput(InventoryCrafting ic, World w)
	{
		IRecipe r = getMatchingRecipe(ic, w);

		if ( r == null )
			return null;
		else
			return r.func_77572_b(ic);
	}

	@Override
	public IRecipe getMatchingRecipe(InventoryCrafting ic, World w)
	{
		// A null lookup isn't cached and is retried next call; a hit is kept, whatever grid ic
		// holds later, until readNBT clears it.
		if ( cacheOutputRecipe == null )
			cacheOutputRecipe = Platform.findMatchingRecipe(ic, w);

		return cacheOutputRecipe;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Which comparison runs depends only on this object's tes, not on obj's.
		if ( obj instanceof AssemblerPatternInventory )
		{
			// Layout is ignored here: outputs must match in item and count, and every entry in
			// obj's requirement list must find a same-item entry in this one with an equal count.
			if ( tes != null )
			{
				AssemblerPatternInventory api = (AssemblerPatternInventory) obj;

				// readNBT sets inputs whenever it sets output, so past these checks both
				// requirement lists exist.
				if ( output == null )
					return false;

				if ( api.output == null )
					return false;

				if ( Platform.isSameItem(api.output, output) && api.output.field_77994_a == output.field_77994_a )
				{
					List<ItemStack> myReqs = condensedRequirements();
					List<ItemStack> itsReqs = api.condensedRequirements();

					if ( myReqs.size() != itsReqs.size() )
						return false;

					for (ItemStack o : itsReqs)
					{
						boolean good = false;
						for (ItemStack g : myReqs)
						{
							// A same-item entry with a different count fails at once; e.g. this
							// [A×4] equals obj [A×4] but not [A×3].
							if ( Platform.isSameItem(g, o) )
							{
								if ( o.field_77994_a == g.field_77994_a )
								{
									good = true;
									break;
								}
								else
									return false;
							}
						}

						if ( !good )
							return false;
					}

					return true;
				}
				else
					return false;
			}
			else
			{
				// Exact comparison: output item and count, then each of the nine slots must be
				// empty in both or hold the same item and count.
				AssemblerPatternInventory api = (AssemblerPatternInventory) obj;
				boolean theSame = true;

				if ( output == null )
					return false;


				if ( Platform.isSameItem(api.output, output) && api.output.field_77994_a == output.field_77994_a )
				{
					for (int x = 0; x < 9; x++)
					{
						// Both empty or both filled; e.g. slot 2 empty here but filled in obj
						// gives false.
						if ( matrix[x] == null || api.matrix[x] == null )
							if ( matrix[x] != null || api.matrix[x] != null )
								return false;

						if ( matrix[x] != null )
						{
							if ( !Platform.isSameItem(api.matrix[x], matrix[x]) )
								return false;

							if ( api.matrix[x].field_77994_a != matrix[x].field_77994_a )
								return false;
						}
					}

					return true;
				}
			}
		}

		return false;
	}

}

/*
 * Indexed IAEItemStack lookup plus a setup hook; itemStackCache, as an interface field, is one
 * static final zero-length array shared by every implementer.
 */
package appeng.interfaces;

import appeng.api.IAEItemStack;
import appeng.util.AEItemStack;

import net.minecraft.item.ItemStack;

public interface ISharedTagCompoundCache
{

	static class CacheIAEItemStack
	{

		ItemStack src;
		AEItemStack stack;
	};

	CacheIAEItemStack itemStackCache[] = new CacheIAEItemStack[0];

	void checkCacheSetup(int var);

	IAEItemStack getItem(int i, ItemStack is);

}

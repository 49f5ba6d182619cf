// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;

/**
 * What a renderer reads of a world: tiles and metadata by position.
 */
public interface IBlockAccess
{

	TileEntity func_72796_p(int x, int y, int z);

	int func_72805_g(int x, int y, int z);
}

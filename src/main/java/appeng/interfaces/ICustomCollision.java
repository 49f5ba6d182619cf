/*
 * Custom collision at a block position: adds collision boxes for a query box and entity to a
 * caller-supplied list, and returns an array of selection boxes.
 */
package appeng.interfaces;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public interface ICustomCollision
{

	void addCollidingBlockToList(World worldObj, int x, int y, int z, AxisAlignedBB bb, List collidingBoxes, Entity entityHit);

	AxisAlignedBB[] getSelectedBoundingBoxsFromPool(World worldObj, int x, int y, int z);

}

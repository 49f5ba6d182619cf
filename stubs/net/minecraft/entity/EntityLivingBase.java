// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{

	public EntityLivingBase(World w)
	{
		super(w);
	}
}

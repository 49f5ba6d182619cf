// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class EntityFX extends Entity
{

	protected Icon field_70550_a;
	protected int field_70547_e;

	public EntityFX(World w, double x, double y, double z)
	{
		super(w);
		// Minecraft also gives the particle random motion, size and age.
		func_70107_b(x, y, z);
	}
}

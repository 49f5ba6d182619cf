// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer
{

	/**
	 * Stand-in only: the particles added, for a test to read.
	 */
	public final List<EntityFX> effects = new ArrayList<EntityFX>();

	public void func_78873_a(EntityFX fx)
	{
		effects.add(fx);
	}
}

// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{

	/**
	 * Stand-in only: what the last draw bound.
	 */
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation r)
	{
		bound = r;
	}
}

// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Icon;

/**
 * Hands out one icon per name; the stand-in keeps no pixels.
 */
public class TextureMap implements IconRegister
{

	private final Map<String, Icon> icons = new HashMap<String, Icon>();

	@Override
	public Icon func_94245_a(final String name)
	{
		Icon i = icons.get(name);
		if (i == null)
			icons.put(name, i = new Icon() {

				@Override
				public String func_94215_i()
				{
					return name;
				}
			});
		return i;
	}
}

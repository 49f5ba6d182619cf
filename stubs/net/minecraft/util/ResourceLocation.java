// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.util;

/**
 * No equals or hashCode here, unlike the host's class.
 */
public class ResourceLocation
{

	private final String domain;
	private final String path;

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}

	@Override
	public String toString()
	{
		return domain + ":" + path;
	}
}

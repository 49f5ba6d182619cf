// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.util;

public interface Icon
{
	String func_94215_i();
}

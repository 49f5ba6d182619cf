// Stand-in for Minecraft Forge for 1.6.4 (the host), not part of the mod.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge
{

	public static final EventBus EVENT_BUS = new EventBus();
}

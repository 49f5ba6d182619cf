// Stand-in for the FML host (Forge Mod Loader for Minecraft 1.6.4), not part of the mod.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}

// Stand-in for the FML host (Forge Mod Loader for Minecraft 1.6.4), not part of the mod.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/**
 * Knows which side the single-player host is running now; the host switches it while it runs
 * client or server code.
 */
public class FMLCommonHandler
{

	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	/**
	 * The stub reads the side from this field; real FML derives it from the calling thread.
	 */
	private Side side = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public Side getEffectiveSide()
	{
		return side;
	}

	/**
	 * Stand-in only: the host sets the side it is about to run; returns the side it replaced.
	 */
	public Side setEffectiveSide(Side s)
	{
		Side old = side;
		side = s;
		return old;
	}
}

// Stand-in for the FML host (Forge Mod Loader for Minecraft 1.6.4), not part of the mod.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLLog
{

	private static final Logger LOG = Logger.getLogger("ForgeModLoader");

	public static void log(Level level, String format, Object... data)
	{
		LOG.log(level, String.format(format, data));
	}

	public static void info(String format, Object... data)
	{
		log(Level.INFO, format, data);
	}

	public static void severe(String format, Object... data)
	{
		log(Level.SEVERE, format, data);
	}
}

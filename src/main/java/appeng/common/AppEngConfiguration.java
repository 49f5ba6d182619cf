package appeng.common;

import appeng.api.config.EnableDisable;
import appeng.api.config.PowerUnits;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

/**
 * The mod's settings: each public static field is a setting of the config file under its own
 * name; save writes the fields' values back.
 */
public class AppEngConfiguration extends Configuration
{

	/**
	 * Every public static non-final field is a setting under its own name. Adding one adds a
	 * setting; marking it final removes it.
	 */
	public static boolean requirePower = true;
	public static boolean allowLogging = false;
	public static boolean logCrafting = false;
	public static boolean logTransaction = false;
	public static boolean gfxCableAnimation = true;

	/**
	 * Energy a tick that a storage cell of 1k, 4k, 16k and 64k bytes draws.
	 */
	public static float tier1Power = 1.0f;
	public static float tier2Power = 2.0f;
	public static float tier3Power = 4.0f;
	public static float tier4Power = 8.0f;

	public static EnableDisable enableShiftInCondenser = EnableDisable.Enabled;
	public static PowerUnits defaultUnits = PowerUnits.AE;

	/**
	 * How terminals sort their list: 0 by name, otherwise most first.
	 */
	public static int SortView = 0;

	/**
	 * Block ids for the three multiblocks.
	 */
	public static int blkMachinesID = 900;
	public static int blkCablesID = 901;
	public static int blkColoredCablesID = 902;

	public AppEngConfiguration(File f)
	{
		super(f);
		// Reads the file first, so its values override the field defaults below.
		load();
		try
		{
			for (Field fl : settings())
			{
				// A field's current value is the default when the file lacks the setting.
				Property p = get("general", fl.getName(), String.valueOf(fl.get(null)));
				Class<?> t = fl.getType();
				if (t == boolean.class)
					fl.setBoolean(null, p.getBoolean(fl.getBoolean(null)));
				else if (t == int.class)
					fl.setInt(null, p.getInt());
				else if (t == float.class)
					fl.setFloat(null, (float) p.getDouble(fl.getFloat(null)));
				else
					fl.set(null, Enum.valueOf((Class<Enum>) t, p.getString()));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private static Field[] settings()
	{
		java.util.List<Field> out = new java.util.ArrayList<Field>();
		for (Field fl : AppEngConfiguration.class.getFields())
			if (Modifier.isStatic(fl.getModifiers()) && !Modifier.isFinal(fl.getModifiers()))
				out.add(fl);
		return out.toArray(new Field[0]);
	}

	@Override
	public void save()
	{
		try
		{
			for (Field fl : settings())
				get("general", fl.getName(), "").set(String.valueOf(fl.get(null)));
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
		// Writes the file only after every value has been set.
		super.save();
	}

	/**
	 * Where a texture of the mod lies.
	 */
	public static String GfxPath(String file)
	{
		// For example, GfxPath("a.png") gives "textures/a.png".
		return "textures/" + file;
	}
}

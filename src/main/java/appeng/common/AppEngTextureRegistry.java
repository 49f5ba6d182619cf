/*
 * Gives each block texture of the mod a name and fetches its icon only when it is first asked for,
 * from the register that registerIcons last stored in the shared field blockIcons. Each Texture
 * remembers which register produced its icon. When a different register has been stored since, get
 * fetches the icon again under the name with the "appeng:" prefix. The set helper builds numbered
 * series, and Blocks holds the textures the blocks use, all created when Blocks is loaded.
 */
package appeng.common;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;

/**
 * The icons of the mod's blocks, each under its name in the block texture map.
 */
public class AppEngTextureRegistry
{

	/**
	 * Stays null until registerIcons is called. Until then every get returns null, because the
	 * check in get fails and icon still holds its default.
	 */
	private static IconRegister blockIcons;

	/**
	 * One icon, made by the texture map the game last handed in.
	 */
	public static class Texture
	{

		private final String name;
		/**
		 * Compared by identity with blockIcons, so storing any other register object makes the
		 * next get fetch the icon again.
		 */
		private IconRegister madeBy;
		private Icon icon;

		Texture(String name)
		{
			this.name = name;
		}

		public Icon get()
		{
			// For example, after registerIcons(r1), the first get fetches "appeng:MECable" from r1
			// and later calls return the kept icon. After registerIcons(r2), the next get fetches
			// it again from r2.
			if (madeBy != blockIcons && blockIcons != null)
			{
				madeBy = blockIcons;
				icon = blockIcons.func_94245_a("appeng:" + name);
			}
			return icon;
		}
	}

	/**
	 * Appends the index to the name: set("MEControllerPower", 6) gives MEControllerPower0 to
	 * MEControllerPower5. A count of 0 gives an empty array.
	 */
	private static Texture[] set(String name, int count)
	{
		Texture[] t = new Texture[count];
		for (int x = 0; x < count; x++)
			t[x] = new Texture(name + x);
		return t;
	}

	public static class Blocks
	{

		public static final Texture GenericBottom = new Texture("GenericBottom");
		public static final Texture GenericTop = new Texture("GenericTop");
		public static final Texture GenericSide = new Texture("GenericSide");
		public static final Texture BlockAssembler = new Texture("BlockAssembler");
		public static final Texture BlockContainmentWall = new Texture("BlockContainmentWall");
		public static final Texture MECable = new Texture("MECable");
		public static final Texture MECableClear = new Texture("MECableClear");
		/**
		 * Indexed 0 to 15, one texture per entry, named MECableColor0 to MECableColor15.
		 */
		public static final Texture[] MECableColors = set("MECableColor", 16);
		public static final Texture BlockChestTopRed = new Texture("BlockChestTopRed");
		public static final Texture BlockChestFront = new Texture("BlockChestFront");
		public static final Texture BlockChestSide = new Texture("BlockChestSide");
		public static final Texture BlockCondendser = new Texture("BlockCondenser");
		public static final Texture[] MEControllerPower = set("MEControllerPower", 6);
		public static final Texture BlockControllerLinked = new Texture("BlockControllerLinked");
		public static final Texture BlockPatternEncoder = new Texture("BlockPatternEncoder");
		public static final Texture BlockPatternEncoderSide = new Texture("BlockPatternEncoderSide");
		public static final Texture BlockPowerRelay = new Texture("BlockPowerRelay");
		public static final Texture BlockPreformatter = new Texture("BlockPreformatter");
		public static final Texture BlockPreformatterSide = new Texture("BlockPreformatterSide");
		public static final Texture BlockQLink = new Texture("BlockQLink");
		public static final Texture BlockQRingEdge = new Texture("BlockQRingEdge");
		public static final Texture[] MEStorageMonitor = set("MEStorageMonitor", 8);
		public static final Texture[] METerminals = set("METerminal", 8);
		public static final Texture BlockTransPlane = new Texture("BlockTransPlane");
		public static final Texture BlockWireless = new Texture("BlockWireless");
	}

	/**
	 * The game's block texture map; icons are made from it as they are asked for.
	 */
	public static void registerIcons(IconRegister ir)
	{
		// Only stores the register. Each Texture notices the change on its own next get, so no
		// icon is fetched here.
		blockIcons = ir;
	}
}

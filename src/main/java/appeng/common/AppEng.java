/*
 * Loads the mod in three FML steps and also serves as the API object other mods call. preInit
 * reads and rewrites the config. load builds the four registries, the screen handler, the packet
 * channel and every block with its sub-blocks, then registers blocks and tile classes. postInit
 * makes a BuildCraft proxy only when a BuildCraft class can be found. The constructor stores the
 * instance the static getters return, and the registry getters return null until load has run.
 */
package appeng.common;

import appeng.api.Blocks;
import appeng.api.IAEItemStack;
import appeng.api.IAppEngApi;
import appeng.api.ICellRegistry;
import appeng.api.IExternalStorageRegistry;
import appeng.api.IGridCacheRegistry;
import appeng.api.ILocateableRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.network.AppEngPacketHandler;
import appeng.common.registries.AppEngCellRegistry;
import appeng.common.registries.AppEngExternalStorageRegistry;
import appeng.common.registries.AppEngGridCacheRegistry;
import appeng.common.registries.AppEngLocateableRegistry;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IAEMod;
import appeng.me.block.*;
import appeng.util.Platform;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

/**
 * The mod as FML loads it: settings in preInit; registries, screens, packet channel and blocks in
 * load; the other mods' APIs in postInit.
 */
@Mod(modid = "AppEng")
public class AppEng implements IAEMod, IAppEngApi
{

	/**
	 * Name under which load registers the packet channel.
	 */
	public static final String CHANNEL = "AppEng";

	/**
	 * Set by the constructor; a second construction replaces it, and getInstance returns null
	 * before any.
	 */
	private static AppEng instance;

	public AppEngConfiguration config;
	public ClientProxy SideProxy;
	public BuildCraftProxy BCProxy;

	/**
	 * These stay null until load creates them.
	 */
	private ICellRegistry cellRegistry;
	private IExternalStorageRegistry externalStorageRegistry;
	private IGridCacheRegistry gridCacheRegistry;
	private ILocateableRegistry locateableRegistry;

	/**
	 * Each multiblock owns one block id from the config and holds its sub-blocks by metadata.
	 */
	public AppEngMultiBlock blkMachines;
	public AppEngMultiBlock blkCables;
	public AppEngMultiBlock blkColoredCables;

	public AppEng()
	{
		instance = this;
	}

	public static AppEng getInstance()
	{
		return instance;
	}

	/**
	 * The same object as getInstance, typed as the API.
	 */
	public static IAppEngApi getApiInstance()
	{
		return instance;
	}

	public static void log(String msg)
	{
		FMLLog.info("[AppEng] %s", msg);
	}

	public static void craftingLog(String networkID, ItemStack is, String msg)
	{
		// Logs only when both allowLogging and logCrafting are true; a null stack contributes no
		// name, giving for example "net1: " followed directly by msg.
		if (AppEngConfiguration.allowLogging && AppEngConfiguration.logCrafting)
			log(networkID + ": " + (is == null ? "" : is.func_77977_a()) + msg);
	}

	public static void craftingLog(String networkID, IAEItemStack is, String msg)
	{
		// Turns the network stack into a plain ItemStack through Platform so the ItemStack
		// overload does the logging.
		craftingLog(networkID, Platform.getSharedItemStack(is), msg);
	}

	@Override
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent e)
	{
		// The configuration constructor reads each setting from the file into the static fields;
		// saving straight away writes those values back, so settings absent from the file get
		// added with their defaults.
		config = new AppEngConfiguration(e.getSuggestedConfigurationFile());
		config.save();
	}

	@Override
	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// Each call to load makes fresh registries, dropping anything registered in earlier ones.
		cellRegistry = new AppEngCellRegistry();
		externalStorageRegistry = new AppEngExternalStorageRegistry();
		gridCacheRegistry = new AppEngGridCacheRegistry();
		locateableRegistry = new AppEngLocateableRegistry();
		// The locateable registry is subscribed to the Forge event bus, where locateable
		// announcements are posted.
		MinecraftForge.EVENT_BUS.register(locateableRegistry);

		NetworkRegistry.instance().registerGuiHandler(this, new AppEngGuiHandler.Handler());
		NetworkRegistry.instance().registerChannel(new AppEngPacketHandler(), CHANNEL);
		SideProxy = new ClientProxy();

		// Sub-block constructors receive their parent multiblock; the registration loop below
		// reads them back by metadata from 0 until getSubBlock returns null, so only sub-blocks at
		// unbroken metadata from 0 get their tiles registered.
		blkMachines = new AppEngMultiBlock(AppEngConfiguration.blkMachinesID);
		// The controller's stack is published in Blocks for code outside this class.
		Blocks.blkController = new BlockController(blkMachines).stack(1);
		new BlockTerminal(blkMachines, true);
		new BlockCraftingTerminal(blkMachines);
		new BlockChest(blkMachines);
		new BlockCondenser(blkMachines);
		new BlockPatternEncoder(blkMachines, true);
		new BlockAssembler(blkMachines, true);
		new BlockAssemblerFieldWall(blkMachines, true);
		new BlockPreformatter(blkMachines);
		new BlockPowerRelay(blkMachines);
		new BlockQuantumLinkChamber(blkMachines, true);
		new BlockQuantumRing(blkMachines, true);
		new BlockStorageMonitor(blkMachines, true);
		new BlockTransitionPlane(blkMachines, true);
		new BlockWireless(blkMachines, true);
		new BlockCraftingMonitor(blkMachines);

		blkCables = new AppEngMultiBlock(AppEngConfiguration.blkCablesID);
		new BlockColorlessCable(blkCables);
		new BlockColorlessCableCovered(blkCables);
		new BlockStorageBus(blkCables, true);
		new BlockStorageBusFuzzy(blkCables, true);
		new BlockOutputCableBasic(blkCables, true);
		new BlockOutputCableFuzzy(blkCables, true);
		new BlockOutputCablePrecision(blkCables, true);
		new BlockInterface(blkCables);

		blkColoredCables = new AppEngMultiBlock(AppEngConfiguration.blkColoredCablesID);
		// Sixteen colored cables, one per color value 0 to 15.
		for (int color = 0; color < 16; color++)
			new BlockCable(blkColoredCables, color);

		// Tile classes already registered, so a class shared by several sub-blocks is registered
		// only once.
		Set<Class> tiles = new HashSet<Class>();
		for (AppEngMultiBlock mb : new AppEngMultiBlock[] { blkMachines, blkCables, blkColoredCables })
		{
			// The block name joins the id, so the default machines id 900 gives "AppEng.Block900".
			GameRegistry.registerBlock(mb, AppEngMultiBlock.AppEngMultiBlockItem.class, "AppEng.Block" + mb.field_71990_ca);
			for (int meta = 0; mb.getSubBlock(meta) != null; meta++)
			{
				AppEngSubBlock sb = mb.getSubBlock(meta);
				// A tile is made with a null world only to learn its class; the instance is then
				// discarded.
				Class cl = sb.hasTileEntity() ? sb.createNewTileEntity(null).getClass() : null;
				// sub-blocks share tile classes; each is registered once
				if (cl != null && tiles.add(cl))
					GameRegistry.registerTileEntity(cl, "AppEng." + cl.getSimpleName());
			}
		}
	}

	/**
	 * The other mods are loaded now: the BuildCraft proxy is made while its API is there.
	 */
	@Override
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		try
		{
			// Probing for a BuildCraft class decides whether the proxy is made, so BCProxy stays
			// null when BuildCraft is absent and users of it must check for null.
			Class.forName("buildcraft.api.tools.IToolWrench");
			BCProxy = new BuildCraftProxy();
		}
		catch (ClassNotFoundException e)
		{
			BCProxy = null;
		}
	}

	// no inter-mod message is named anywhere, so there is nothing to process.
	@Override
	public void processIMC(FMLInterModComms.IMCEvent event)
	{
	}

	@Override
	public ICellRegistry getCellRegistry()
	{
		return cellRegistry;
	}

	@Override
	public IExternalStorageRegistry getExternalStorageRegistry()
	{
		return externalStorageRegistry;
	}

	@Override
	public IGridCacheRegistry getGridCacheRegistry()
	{
		return gridCacheRegistry;
	}

	@Override
	public ILocateableRegistry getLocateableRegistry()
	{
		return locateableRegistry;
	}
}

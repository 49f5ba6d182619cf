// Stand-in for Minecraft 1.6.4 (the host), not part of the mod.
package net.minecraft.server;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The single-player game in one JVM: one world, one player, the client beside the server. It loads
 * mods through their lifecycle and runs ticks: packets to the server, the world, packets to the
 * client.
 */
public class MinecraftServer
{

	public final World world = new World();
	public final EntityPlayerMP player;
	public final Minecraft client;
	private final File dir;

	/**
	 * Starts a new game whose files live in dir.
	 */
	public MinecraftServer(File dir)
	{
		this.dir = dir;
		NetworkRegistry.reset();
		MinecraftForge.EVENT_BUS.clear();
		CraftingManager.func_77594_a().func_77592_b().clear();
		OreDictionary.clear();
		TileEntity.clearMappings();
		FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		player = new EntityPlayerMP(world, "Player");
		world.func_72838_d(player);
		client = new Minecraft(world, player);
	}

	/**
	 * Loads a mod as FML does: its lang file, then preInit, init and postInit through its
	 * @Mod.EventHandler methods, then the icons of the blocks.
	 */
	public void loadMod(Object mod) throws Exception
	{
		String modid = mod.getClass().getAnnotation(Mod.class).modid();
		InputStream lang = mod.getClass().getResourceAsStream("/assets/" + modid.toLowerCase() + "/lang/en_US.lang");
		if (lang != null)
			StatCollector.load(lang);

		Object[] events = { new FMLPreInitializationEvent(new File(dir, "config"), modid), new FMLInitializationEvent(), new FMLPostInitializationEvent() };
		for (Object e : events)
			for (Method m : mod.getClass().getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == e.getClass())
					m.invoke(mod, e);

		TextureMap blocks = new TextureMap();
		for (Block b : Block.field_71973_m)
			if (b != null)
				b.func_94332_a(blocks);
	}

	/**
	 * One tick: packets to the server, the world, the open container's changes and the description
	 * of each block marked for update, the packets to the client, the client's screen.
	 */
	public void tick()
	{
		NetworkRegistry.instance().deliver(Side.SERVER);
		world.func_72939_s();
		if (player.field_71070_bA != null)
			player.field_71070_bA.func_75142_b();
		for (TileEntity te : world.takeMarkedTiles())
		{
			Packet p = te.func_70319_e();
			if (p != null)
				PacketDispatcher.sendPacketToPlayer(p, player);
		}
		NetworkRegistry.instance().deliver(Side.CLIENT);
		if (client.field_71462_r != null)
		{
			FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
			client.field_71462_r.func_73876_c();
			FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		}
	}
}

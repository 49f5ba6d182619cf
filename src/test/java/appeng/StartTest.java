/*
 * Boots the test host with a config file holding one preset value and loads the mod, then checks
 * in turn: the preset was read, missing defaults were written back, the controller block and its
 * tile are registered and saved under their id, using the block opens the controller container,
 * and a locateable announced on the event bus is found by serial through the API.
 */
package appeng;

import static org.junit.Assert.*;

import appeng.api.Blocks;
import appeng.api.events.LocateableEventAnnounce;
import appeng.api.me.tiles.ILocateable;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.block.BlockController;
import appeng.me.container.ContainerController;
import appeng.me.tile.TileController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest
{

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void theHostStartsTheMod() throws Exception
	{
		File cfg = new File(tmp.getRoot(), "config/AppEng.cfg");
		cfg.getParentFile().mkdirs();
		// A value unlike the 2.0 that the finally block restores, so reading the file shows in the
		// static field.
		Files.write(cfg.toPath(), Arrays.asList("general.tier2Power=3.5"));
		MinecraftServer host = new MinecraftServer(tmp.getRoot());
		AppEng mod = new AppEng();
		try
		{
			host.loadMod(mod);
			assertEquals(3.5f, AppEngConfiguration.tier2Power, 0);
		}
		finally
		{
			// tier2Power is static and outlives this test, so it is reset even when loading or the
			// check fails.
			AppEngConfiguration.tier2Power = 2.0f;
		}
		// The file held only tier2Power before loading, so this key shows the mod writes back
		// defaults that were missing.
		assertTrue(new String(Files.readAllBytes(cfg.toPath())).contains("general.requirePower=true"));

		assertTrue(Block.field_71973_m[Blocks.blkController.field_77993_c] instanceof AppEngMultiBlock);
		assertTrue(((AppEngMultiBlock) Block.field_71973_m[Blocks.blkController.field_77993_c]).getSubBlock(Blocks.blkController.func_77960_j()) instanceof BlockController);
		assertNotNull(mod.BCProxy);

		host.world.func_72832_d(0, 0, 0, Blocks.blkController.field_77993_c, Blocks.blkController.func_77960_j(), 3);
		TileController tc = (TileController) host.world.func_72796_p(0, 0, 0);
		NBTTagCompound saved = new NBTTagCompound();
		tc.func_70310_b(saved);
		assertEquals("AppEng.TileController", saved.func_74779_i("id"));

		// Activates the block as the player at the origin; the container it opens becomes the
		// player's open container.
		Block.field_71973_m[Blocks.blkController.field_77993_c].func_71903_a(host.world, 0, 0, 0, host.player, 0, 0, 0, 0);
		assertTrue(host.player.field_71070_bA instanceof ContainerController);

		ILocateable target = new ILocateable() {

			@Override
			public long getLocatableSerial()
			{
				return 77;
			}
		};
		MinecraftForge.EVENT_BUS.post(new LocateableEventAnnounce(target, LocateableEventAnnounce.LocateableEvent.Register));
		assertSame(target, AppEng.getApiInstance().getLocateableRegistry().findLocateableBySerial(77));
		assertNotNull(AppEng.getApiInstance().getCellRegistry());
		assertNotNull(AppEng.getApiInstance().getExternalStorageRegistry());
		assertNotNull(AppEng.getApiInstance().getGridCacheRegistry());
	}
}

/*
 * Checks that a closed box of assembler field walls around assemblers forms one cluster, that the
 * controller sees the cluster's patterns, and that the cluster's screen pages between its
 * assemblers. The setup leaves one wall position open, so each test chooses when the box closes by
 * placing that wall and then ticking. The second test also covers crafting cooldown and the
 * breakup that follows removing blocks.
 */
package appeng.me;

import static org.junit.Assert.*;

import appeng.TestGame;
import appeng.me.block.BlockAssembler;
import appeng.me.block.BlockAssemblerFieldWall;
import appeng.me.block.BlockController;
import appeng.me.container.ContainerAssembler;
import appeng.me.crafting.AssemblerCluster;
import appeng.me.gui.GuiAssembler;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileAssemblerMB;
import appeng.me.tile.TileController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AssemblerClusterTest
{

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	TestGame g;
	TileController tc;

	/**
	 * A controller at the origin; east of it a 4x3x3 box of walls, but for the gap, around two
	 * assemblers at (2,0,0) and (3,0,0).
	 */
	@Before
	public void start() throws Exception
	{
		g = new TestGame(tmp.getRoot());
		tc = g.place(0, 0, 0, BlockController.class);
		// The loop covers 4x3x3 = 36 cells. Two of them get assemblers, and (4,0,0) is skipped, so
		// 33 walls are placed. Filling the gap later gives the 34 walls that MB.size() is checked
		// against.
		for (int x = 1; x <= 4; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -1; z <= 1; z++)
					if (y == 0 && z == 0 && x > 1 && x < 4)
						g.place(x, y, z, BlockAssembler.class);
					else if (x != 4 || y != 0 || z != 0)
						g.place(x, y, z, BlockAssemblerFieldWall.class);
	}

	TileAssemblerMB wall(int x, int y, int z)
	{
		return (TileAssemblerMB) g.world.func_72796_p(x, y, z);
	}

	@Test
	public void chamberFormsAndItsScreensPage()
	{
		TileAssembler a = (TileAssembler) g.world.func_72796_p(2, 0, 0);
		// The pattern goes in before the box closes, so that forming the cluster is what makes the
		// controller list exactly one pattern.
		a.func_70299_a(0, PatternsTest.encoded(2, 3));
		g.place(4, 0, 0, BlockAssemblerFieldWall.class);
		g.tick(2);
		AssemblerCluster ac = wall(4, 1, 1).getCluster();
		assertTrue(wall(4, 0, 0).complete);
		assertEquals(34, ac.MB.size());
		assertEquals(2, ac.accelerators);
		assertSame(ac, a.getCluster());
		assertEquals(1, tc.getPatterns().size());
		assertSame(ac, tc.getPatterns().iterator().next().getCluster());

		// Activating any wall opens the first assembler's inventory. Page 0 of 2 shows the pattern
		// in slot 0, while the second assembler's slot is empty.
		assertTrue(g.activate(4, 1, 1));
		GuiAssembler gui = (GuiAssembler) g.host.client.field_71462_r;
		ContainerAssembler c = (ContainerAssembler) g.player.field_71070_bA;
		g.tick(1);
		assertSame(a, c.getTile());
		assertNotNull(c.func_75139_a(0).func_75211_c());
		assertEquals(0, gui.pageNumber);
		assertEquals(2, gui.maxPages);
		// Each click here moves one page forward. The second click returns to the first assembler,
		// so paging wraps after page 1.
		gui.click(304, 56, 0);
		g.tick(1);
		assertSame(ac.getAssembler(1), c.getTile());
		assertNull(c.func_75139_a(0).func_75211_c());
		assertEquals(1, gui.pageNumber);
		gui.click(304, 56, 0);
		g.tick(1);
		assertSame(a, c.getTile());
		// From page 0, the other button also lands on page 1, because with two pages one step back
		// wraps to the last page.
		gui.click(82, 56, 0);
		g.tick(1);
		assertEquals(1, gui.pageNumber);

		// A wall's complete flag is cleared by hand, and an update sent from a different wall must
		// restore it within one tick.
		wall(1, 1, 1).complete = false;
		wall(4, 0, 0).sendUpdate(true, g.player);
		g.tick(1);
		assertTrue(wall(1, 1, 1).complete);
	}

	@Test
	public void gapsBreaksAndAccelerators()
	{
		// While the gap is open, no cluster forms: the walls stay incomplete, the assembler has no
		// cluster, and activating a wall opens nothing.
		g.tick(2);
		assertFalse(wall(1, 0, 0).complete);
		assertNull(((TileAssembler) g.world.func_72796_p(2, 0, 0)).getCluster());
		assertFalse(g.activate(1, 0, 0));

		g.place(4, 0, 0, BlockAssemblerFieldWall.class);
		g.tick(1);
		AssemblerCluster ac = wall(1, 0, 0).getCluster();
		// After two crafts are queued, canCraft stays false for three more ticks and turns true on
		// the fourth.
		ac.addCraft();
		ac.addCraft();
		assertFalse(ac.canCraft());
		g.tick(3);
		assertFalse(ac.canCraft());
		g.tick(1);
		assertTrue(ac.canCraft());

		// Removing one assembler keeps the cluster but drops the accelerator count and the
		// assembler list from 2 to 1. Removing a corner wall then dissolves the cluster for walls
		// and assembler alike.
		g.world.func_94571_i(3, 0, 0);
		assertEquals(1, wall(1, 0, 0).getCluster().accelerators);
		assertEquals(1, wall(4, 1, 1).getCluster().Assemblers.size());
		g.world.func_94571_i(4, 1, 1);
		assertFalse(wall(1, 0, 0).complete);
		assertNull(wall(1, 1, 1).getCluster());
		assertNull(((TileAssembler) g.world.func_72796_p(2, 0, 0)).getCluster());
	}
}

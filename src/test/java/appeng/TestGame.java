package appeng;

import appeng.api.ICellHandler;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.example.ExampleCell;
import appeng.me.MEInventoryHandler;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileController;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A game of the stand-in host with the mod loaded, and a storage cell as another mod hands one in.
 */
public class TestGame
{

	public static final Item CELL = new Item(3100).func_77655_b("testCell").func_77625_d(1);
	public static final Item ITEM = new Item(3101).func_77655_b("testItem");

	public final MinecraftServer host;
	public final AppEng mod;
	public final World world;
	public final EntityPlayerMP player;
	/**
	 * One cell inventory per damage value, made on first request and kept, so a cell stack always
	 * reaches the same storage.
	 */
	private final Map<Integer, IMEInventoryHandler> cells = new HashMap<Integer, IMEInventoryHandler>();

	public TestGame(File dir) throws Exception
	{
		host = new MinecraftServer(dir);
		mod = new AppEng();
		host.loadMod(mod);
		world = host.world;
		player = host.player;
		// Registered after the mod has loaded, through the public api.
		AppEng.getApiInstance().getCellRegistry().addCellHandler(new ICellHandler() {

			@Override
			public boolean isCell(ItemStack is)
			{
				return is.func_77973_b() == CELL;
			}

			@Override
			public IMEInventoryHandler getCellHandler(ItemStack is)
			{
				int id = is.func_77960_j();
				if (!cells.containsKey(id))
					cells.put(id, new MEInventoryHandler(new ExampleCell(1000)));
				return cells.get(id);
			}
		});
	}

	/**
	 * A new cell; cells are told apart by their damage.
	 */
	public ItemStack cell()
	{
		// Damage is the map size plus one, and the map grows only on lookup, e.g. two calls before
		// any lookup both give damage 1.
		return new ItemStack(CELL, 1, cells.size() + 1);
	}

	/**
	 * Places the block whose sub-block has that class and returns its tile.
	 */
	public <T extends TileEntity> T place(int x, int y, int z, Class<? extends AppEngSubBlock> kind)
	{
		// Each multi-block is searched from meta 0 up to the first null, so sub-blocks after a gap
		// are never found.
		for (AppEngMultiBlock mb : new AppEngMultiBlock[] { mod.blkMachines, mod.blkCables, mod.blkColoredCables })
			for (int meta = 0; mb.getSubBlock(meta) != null; meta++)
				if (mb.getSubBlock(meta).getClass() == kind)
				{
					world.func_72832_d(x, y, z, mb.field_71990_ca, meta, 3);
					// The cast is unchecked; the caller's T must fit the tile placed.
					return (T) world.func_72796_p(x, y, z);
				}
		// No sub-block of that class: the class name is the message.
		throw new IllegalArgumentException(kind.getName());
	}

	/**
	 * The player uses the block, as the game calls it on the server.
	 */
	public boolean activate(int x, int y, int z)
	{
		return Block.field_71973_m[world.func_72798_a(x, y, z)].func_71903_a(world, x, y, z, player, 0, 0, 0, 0);
	}

	public void tick(int n)
	{
		for (int i = 0; i < n; i++)
			host.tick();
	}

	/**
	 * A controller at the origin with energy, a cable east of it, and a chest with a cell beyond.
	 */
	public TileController network() throws Exception
	{
		TileController tc = place(0, 0, 0, appeng.me.block.BlockController.class);
		place(1, 0, 0, appeng.me.block.BlockColorlessCable.class);
		TileChest chest = place(2, 0, 0, appeng.me.block.BlockChest.class);
		// The cell goes in and the power is added before the ticks run.
		chest.func_70299_a(0, cell());
		tc.addMEPower(5000);
		tick(2);
		return tc;
	}
}

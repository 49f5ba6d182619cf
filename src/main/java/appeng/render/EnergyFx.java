package appeng.render;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * A spark of energy, drawn with an item's icon; it lives as long as it takes to cross a block at
 * the speed the transition plane gives it (0.1 a tick).
 */
public class EnergyFx extends EntityFX
{

	public EnergyFx(World w, double x, double y, double z, Item item)
	{
		super(w, x, y, z);
		field_70550_a = item.func_77617_a(0);
		// One block at 0.1 a tick takes 10 ticks.
		field_70547_e = 10;
	}

	/**
	 * The spark of an item the plane facing d took: it starts at the item, half a block out of
	 * the plane's middle, and lives until it reaches the middle.
	 */
	public void fromItem(ForgeDirection d)
	{
		// Half a block at 0.1 a tick takes 5 ticks.
		field_70547_e = 5;
	}
}

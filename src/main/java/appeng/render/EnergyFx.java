package appeng.render;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * A spark of energy, drawn with an item's icon.
 */
public class EnergyFx extends EntityFX
{

	public EnergyFx(World w, double x, double y, double z, Item item)
	{
		super(w, x, y, z);
		throw new UnsupportedOperationException("gap");
	}

	public void fromItem(ForgeDirection d)
	{
		throw new UnsupportedOperationException("gap");
	}
}

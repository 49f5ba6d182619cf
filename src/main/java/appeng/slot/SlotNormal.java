package appeng.slot;

import appeng.gui.AppEngContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

/**
 * A slot of a tile's inventory; a change tells the container.
 */
public class SlotNormal extends Slot
{

	private final AppEngContainer c;

	public SlotNormal(AppEngContainer c, EntityPlayer player, IInventory inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
		this.c = c;
	}

	/**
	 * The container hears of the change only after the parent's own handling has run.
	 */
	@Override
	public void func_75218_e()
	{
		super.func_75218_e();
		c.func_75130_a(field_75224_c);
	}
}

package appeng.slot;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * A fake slot that shows only the kind of item: one of it.
 */
public class SlotFakeTypeOnly extends SlotFake
{

	public SlotFakeTypeOnly(IInventory inv, int idx, int x, int y)
	{
		super(inv, idx, x, y);
	}

	@Override
	public void setFake(ItemStack is)
	{
		super.setFake(is);
		if (func_75211_c() != null)
			func_75211_c().field_77994_a = 1;
	}
}

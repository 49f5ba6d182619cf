package appeng.me.tile;

import appeng.api.config.CondenserOutput;
import appeng.api.config.IConfigEnum;
import appeng.api.me.util.IConfigManager;
import appeng.common.base.AppEngTile;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IConfigEnabledTile;
import appeng.util.ConfigManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The condenser: items put in are destroyed into matter energy.
 */
public class TileCondenser extends AppEngTile implements IInventory, IConfigEnabledTile
{

	private final ConfigManager settings = new ConfigManager(this);
	private double matterEnergy;
	private ItemStack component;

	public TileCondenser()
	{
		gui = AppEngGuiHandler.GUI_CONDENSER;
		// The output kind starts as Trash.
		settings.registerSetting("CondenserOutput", CondenserOutput.Trash);
	}

	/**
	 * Takes one of the storage components, when it holds none yet; true when it took it.
	 */
	public boolean upgrade(ItemStack is)
	{
		// Only one component is kept. Another is refused while one is held.
		if (component != null)
			return false;
		component = is.func_77946_l();
		// The size is set to 1, so a stack counts as a single component.
		component.field_77994_a = 1;
		func_70296_d();
		return true;
	}

	public double getMatterEnergy()
	{
		return matterEnergy;
	}

	/**
	 * The matter energy one output of the chosen kind needs.
	 */
	public double getRequiredPower()
	{
		return ((CondenserOutput) settings.getSetting("CondenserOutput")).requiredPower;
	}

	@Override
	public void updateSetting(IConfigEnum value)
	{
		func_70296_d();
	}

	@Override
	public IConfigManager getConfigManager()
	{
		return settings;
	}

	/**
	 * The screen's client copy gets the setting and the matter energy.
	 */
	@Override
	public boolean syncStyle(SyncTime time)
	{
		// GUI sync carries the setting and the energy to the screen.
		return time == SyncTime.GUI || super.syncStyle(time);
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		super.configureTilePacket(data);
		try
		{
			// The write order must match the reads in handleTilePacket: the setting name, then the
			// energy.
			data.writeUTF(settings.getSetting("CondenserOutput").name());
			data.writeDouble(matterEnergy);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void handleTilePacket(DataInputStream data)
	{
		super.handleTilePacket(data);
		try
		{
			settings.setConfiguration("CondenserOutput", data.readUTF());
			matterEnergy = data.readDouble();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	/**
	 * Nothing stays in the input.
	 */
	@Override
	public ItemStack func_70301_a(int slot)
	{
		// The slot always looks empty, so anything may be put in at any time.
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		// Nothing can be taken out.
		return null;
	}

	/**
	 * The stack put in is destroyed; each item of it is one unit of matter energy.
	 */
	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		if (is != null)
		{
			// Each item adds one unit, so a stack of 64 adds 64. No upper limit is applied here.
			matterEnergy += is.field_77994_a;
			func_70296_d();
		}
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return isUseableByPlayer(player);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// Every item is accepted.
		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound c)
	{
		super.func_70307_a(c);
		matterEnergy = c.func_74769_h("matterEnergy");
		// Without the key, no component is held.
		component = c.func_74764_b("component") ? ItemStack.func_77949_a(c.func_74775_l("component")) : null;
		settings.readFromNBT(c);
	}

	@Override
	public void func_70310_b(NBTTagCompound c)
	{
		super.func_70310_b(c);
		c.func_74780_a("matterEnergy", matterEnergy);
		if (component != null)
			c.func_74766_a("component", component.func_77955_b(new NBTTagCompound()));
		settings.writeToNBT(c);
	}
}

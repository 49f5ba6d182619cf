/*
 * Container with no player or tile that always refuses use; it serves as the owner of temporary
 * crafting grids.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerNull extends AppEngContainer
{

	public ContainerNull() {
		super(null, null);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return false;
	}

}

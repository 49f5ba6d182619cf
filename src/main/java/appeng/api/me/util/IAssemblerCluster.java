package appeng.api.me.util;

import net.minecraft.tileentity.TileEntity;

/**
 * A formed assembler chamber: its assemblers and the accelerators that limit crafts a cycle.
 */
public interface IAssemblerCluster
{

	void cycleCpus();

	TileEntity getAssembler(int i);

	void addCraft();

	/**
	 * False once a cycle's crafts reach the limit its accelerators set.
	 */
	boolean canCraft();

	int getLastOffset();

	void setLastOffset(int x);
}

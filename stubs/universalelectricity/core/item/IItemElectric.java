// Stand-in for the Universal Electricity API (Minecraft 1.6.4), not part of the mod.
package universalelectricity.core.item;

public interface IItemElectric
{
}

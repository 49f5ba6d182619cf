// Stand-in for the IndustrialCraft 2 API (Minecraft 1.6.4), not part of the mod.
package ic2.api.item;

public interface ISpecialElectricItem
{
}

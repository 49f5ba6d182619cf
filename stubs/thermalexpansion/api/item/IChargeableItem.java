// Stand-in for the Thermal Expansion API (Minecraft 1.6.4), not part of the mod.
package thermalexpansion.api.item;

public interface IChargeableItem
{
}

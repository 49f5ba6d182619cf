package appeng.api.me.items;

/**
 * An item that holds ME energy.
 */
public interface IAEChargeableItem
{
}

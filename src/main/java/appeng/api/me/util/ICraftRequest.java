package appeng.api.me.util;

/**
 * A request for items that the network crafts.
 */
public interface ICraftRequest
{
}

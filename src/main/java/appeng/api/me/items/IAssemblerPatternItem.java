package appeng.api.me.items;

/**
 * A pattern item that assemblers can craft with: the crafting grid and output encoded in its NBT.
 */
public interface IAssemblerPatternItem
{
}

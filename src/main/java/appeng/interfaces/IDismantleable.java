/*
 * Empty marker interface; implementing it adds no methods, only the type itself.
 */
package appeng.interfaces;

public interface IDismantleable {

}

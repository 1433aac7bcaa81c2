/*
 * Marker interface whose type parameter lets an implementing type name itself; it declares no
 * methods.
 */
package unnamed;

public interface Chainable<T extends Chainable<T>> {
}

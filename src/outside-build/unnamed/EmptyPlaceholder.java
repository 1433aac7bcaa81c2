/*
 * A final subclass of a43 that adds no members of its own.
 */
package unnamed;

public final class EmptyPlaceholder extends a43 {
}

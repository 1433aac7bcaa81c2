/*
 * Holds one shared DefaultHandler, created with argument 0 when the class loads.
 */
package unnamed;

public final class ConstantsHolder {
    public static final DefaultHandler DEFAULT_INSTANCE = new DefaultHandler(0);
}

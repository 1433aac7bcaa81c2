/*
 * Holds one shared DefaultValue constant, built with argument 0.
 */
package unnamed;

public final class Defaults
{

    public static final DefaultValue DEFAULT = new DefaultValue(0);

}

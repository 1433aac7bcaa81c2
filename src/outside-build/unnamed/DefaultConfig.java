/*
 * Static holder for one shared ConfigHolder, built with argument 2 when the class loads.
 */
package unnamed;

public final class DefaultConfig {
    public static final ConfigHolder config = new ConfigHolder(2);
}

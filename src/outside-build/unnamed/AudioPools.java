/*
 * Holds one shared ArrayPool, built with 3, as a static field.
 */
package unnamed;

public final class AudioPools {
    public static final ArrayPool bufferPool = new ArrayPool(3);

}

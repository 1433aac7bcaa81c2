/*
 * Abstract fg3 of br3; subclasses provide a cr3 from a ch4 and dr3, an mf3 and an sg3 config.
 */
package unnamed;

public abstract class KeyManagerBase implements fg3<br3> {
    public abstract cr3 createPrimitive(ch4 primitiveSet, dr3 entropyProvider);

    @Override
    public abstract mf3<br3> a();

    public abstract sg3 getConfig();
}

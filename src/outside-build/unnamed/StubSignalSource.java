/*
 * SchemaInfo in which every method runs throw null and so throws NullPointerException.
 */
package unnamed;

public final class StubSignalSource implements SchemaInfo {
    @Override
    public final SchemaMessage defaultInstance() {
        throw null;
    }

    @Override
    public final int syntaxCode() {
        throw null;
    }

    @Override
    public final boolean usesMessageSetFormat() {
        throw null;
    }
}

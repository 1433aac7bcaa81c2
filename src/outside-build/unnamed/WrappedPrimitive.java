/*
 * Wraps a ch4; a takes the hr1 held in its r field, runs that entry's inner to4 on the plaintext
 * and associated data, then passes the entry's a() value and that output to tu0.k.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class WrappedPrimitive implements to4 {
    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        hr1 primaryKey = (hr1) primitiveSet.r;
        return tu0.k(primaryKey.a(), ((to4) ((hr1) primitiveSet.r).a).a(plaintext, associatedData));
    }

    public final ch4 primitiveSet;

    public WrappedPrimitive(ch4 primitiveSet) {
        this.primitiveSet = primitiveSet;
    }
}

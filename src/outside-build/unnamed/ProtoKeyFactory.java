/*
 * Builds a keyed primitive from a key message by copying out the key's raw bytes; the class
 * argument goes to the base creator.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ProtoKeyFactory
extends PrimitiveCreator {
    public ProtoKeyFactory(Class clazz) {
        super(clazz);
    }

    @Override
    public final Object createPrimitive(Object object) throws GeneralSecurityException {
        // Input that is not a KeyMessage throws ClassCastException before any key bytes are read.
        KeyMessage key = (KeyMessage)object;
        return new KeyedPrimitive(key.getKeyValue().toByteArray());
    }
}

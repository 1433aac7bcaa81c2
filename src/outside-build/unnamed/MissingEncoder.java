/*
 * Throws EncodingException naming the value's canonical class, for example Couldn't find encoder
 * for type java.util.Date.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

/**
 * Fails for every object it is asked to encode.
 */
public final class MissingEncoder implements ObjectEncoder {

    public static final MissingEncoder INSTANCE = new MissingEncoder();

    @Override
    public final void encode(Object value, Object objectEncoderContext) {
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        EncoderRegistry.Encoder encoder = EncoderRegistry.defaultEncoder;
        // A null value throws NullPointerException from getClass instead, and a local or anonymous
        // class, having no canonical name, ends the message with null.
        throw new EncodingException(
                TextBuilders.of("Couldn't find encoder for type ").append(value.getClass().getCanonicalName())
                        .toString());
    }
}

/*
 * Turns a Payload into UTF-8 bytes of its encoded text form, exposed as a shared singleton
 * transformer.
 */
package unnamed;

import java.nio.charset.Charset;

public final class BytesConverter implements Transformer {
    public static final BytesConverter INSTANCE = new BytesConverter();

    @Override
    public final Object convert(Object obj) {
        // Input that is not a Payload throws ClassCastException.
        Payload payload = (Payload)obj;
        return PayloadEncoding.ENCODER.encode(payload).getBytes(Charset.forName("UTF-8"));
    }
}

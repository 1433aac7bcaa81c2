/*
 * Each call builds a new ue0 context from the four settings of the stored config, writes the value
 * through it, ends the context and flushes the writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class JsonObjectEncoder implements zp {
    public final he0 encoderConfig;

    public JsonObjectEncoder(he0 config) {
        this.encoderConfig = config;
    }

    public void a(Object value, Writer writer) throws IOException {
        he0 config = this.encoderConfig;
        ue0 context = new ue0(writer, config.a, config.b, config.c, config.d);
        context.g(value, false);
        context.i();
        context.b.flush();
    }
}

/*
 * Binds one reflected field to a JSON value adapter. read assigns the decoded value unless it is
 * null and skipNull is set. write either uses the stored adapter directly or wraps it in a
 * RuntimeTypeAdapter built from the declared element type. writeField decides whether the field is
 * emitted at all.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class ReflectiveBoundField extends ReflectiveAdapterFactory.BoundField {
    public final Field field;
    public final boolean useDirectAdapter;
    public final ValueAdapter typeAdapter;
    public final JsonParser jsonContext;
    public final TypeToken elementType;
    public final boolean skipNull;

    public ReflectiveBoundField(ReflectiveAdapterFactory factory, String name,
                                boolean serialize, boolean deserialize, Field field, boolean useDirectAdapter,
                                ValueAdapter typeAdapter, JsonParser jsonParser, TypeToken typeToken, boolean skipNull) {
        super(name, serialize, deserialize);
        this.field = field;
        this.useDirectAdapter = useDirectAdapter;
        this.typeAdapter = typeAdapter;
        this.jsonContext = jsonParser;
        this.elementType = typeToken;
        this.skipNull = skipNull;
    }

    @Override
    public void read(JsonInput reader, Object object) throws MalformedJsonException, IllegalAccessException, MalformedURLException, UnknownHostException {
        Object lastDeserialized = this.typeAdapter.read(reader);
        // A null result leaves the field's existing value in place when skipNull is true;
        // otherwise null is written into the field.
        if (lastDeserialized != null || !this.skipNull) {
            field.set(object, lastDeserialized);
        }
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException, IllegalAccessException {
        Object fieldValue = field.get(object);
        ValueAdapter adapter;

        if (this.useDirectAdapter) {
            adapter = this.typeAdapter;
        } else {
            // Wraps the declared adapter with the parser context and the declared type from the
            // TypeToken; this is built anew on every write.
            ValueAdapter source = new RuntimeTypeAdapter(this.jsonContext, this.typeAdapter, this.elementType.type);
            adapter = source;
        }

        adapter.write(writer, fieldValue);
    }

    @Override
    public boolean writeField(Object object) throws IllegalAccessException {
        if (!this.serialized) {
            return false;
        }

        Object value = field.get(object);

        // A field whose value is the object itself is left out, so a self-reference is not written
        // back into its own output.
        if (value == object) {
            return false;
        }

        return true;
    }
}

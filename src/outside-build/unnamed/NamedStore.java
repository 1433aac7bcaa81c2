package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a context and a name, with a static map of instances keyed by name.
 */
public class NamedStore {
    public static final Map<String, NamedStore> instances = new HashMap<>();
    public final Context context;
    public final String name;

    public NamedStore(Context context, String fileName) {
        this.context = context;
        this.name = fileName;
    }

}

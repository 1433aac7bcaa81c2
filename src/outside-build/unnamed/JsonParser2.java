/*
 * Contract for turning one JSONObject into a value of type T.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser2<T> {
    T parse(JSONObject o);
}

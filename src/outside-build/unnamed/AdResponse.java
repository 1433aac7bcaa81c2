/*
 * Reads one JSON object from the stream and keeps it whole, alongside three optional entries: the
 * ad markup, its base URL and a nested JSON object.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
    public final JSONObject response;
    public final String adHtml;
    public final String baseUrl;
    public final JSONObject adJson;

    public AdResponse(JsonReader jsonReader) throws IOException, JSONException {
        JSONObject json = JsonUtils.readObject(jsonReader);
        this.response = json;
        // A missing key yields null here, not an empty string.
        this.adHtml = json.optString("ad_html", null);
        this.baseUrl = json.optString("ad_base_url", null);
        this.adJson = json.optJSONObject("ad_json");
    }
}

// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served on Maven
// Central). No network: fetchAndActivate fetches nothing, so the values are the defaults the app
// sets with setDefaultsAsync; before that, getBoolean is false and getString "" as in the real one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        synchronized (defaults) {
            // Only a stored value whose text is "true", in any case, reads as true here; the real
            // one also accepts 1, t, yes, y and on.
            return Boolean.parseBoolean(String.valueOf(defaults.get(key)));
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            Object value = defaults.get(key);
            return value == null ? "" : String.valueOf(value);
        }
    }
}

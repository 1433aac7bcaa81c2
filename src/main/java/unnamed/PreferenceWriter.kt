/*
 * Writes one boolean with apply, which updates memory at once and saves to disk in the background.
 */
package unnamed

import android.content.SharedPreferences

/** Small writes to the app preferences. */
object PreferenceWriter {
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}

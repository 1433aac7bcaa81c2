/*
 * Reads app settings through one SharedPreferences instance, which PreferencesHelper supplies when
 * the object is built. Each getter falls back to a fixed value, a resource value or a system
 * setting when its key is missing. The only setter here writes the theme mode. The date-format
 * keys are written by ClickDispatcher, and the getters here read them back.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.lanlador.call.dialer.R
import java.text.SimpleDateFormat
import java.util.Locale

open class AppPreferences(@JvmField val context: Context) {
    @JvmField
    val prefs: SharedPreferences = PreferencesHelper.getSharedPrefs(context)


    companion object {

        const val REMEMBER_SIM_PREFIX = "remember_sim_"
    }

    fun getColorTheme(): Int {
        return prefs.getInt("current_color_theme", R.style.Theme1)
    }

    /**
     * The key is the prefix followed by the number, for example "remember_sim_" plus "5550100". A
     * missing key returns the empty-string default, not null.
     */
    fun getRememberedSim(number: String): String? {
        return prefs.getString("$REMEMBER_SIM_PREFIX$number", "")
    }

    /**
     * Returns the stored date format, defaulting to one derived from the system locale pattern.
     */
    fun getDateFormat(): String {
        // The cast throws ClassCastException if the platform returns a DateFormat that is not a
        // SimpleDateFormat.
        val dateFormat = android.text.format.DateFormat.getDateFormat(this.context) as SimpleDateFormat
        val pattern = dateFormat.toLocalizedPattern()
        val tag = pattern.lowercase(Locale.ROOT)

        // The pattern is lowercased and its spaces removed before matching. For example, "MM/dd/y"
        // becomes "mm/dd/y" and maps to "MM/dd/yyyy", while "d MMMM y" becomes "dmmmmy" and maps
        // to "d MMMM yyyy". Any pattern not listed falls back to "MMMM d yyyy".
        val defaultFormat = when (tag.replace(" ", "")) {
            "d.m.y" -> "dd.MM.yyyy"
            "mm/dd/y" -> "MM/dd/yyyy"
            "y-mm-dd" -> "yyyy-MM-dd"
            "dd/mm/y" -> "dd/MM/yyyy"
            "dd-mm-y" -> "dd-MM-yyyy"
            "mm-dd-y" -> "MM-dd-yyyy"
            "dmmmmy" -> "d MMMM yyyy"
            else -> "MMMM d yyyy"
        }
        return this.prefs.getString("date_format", defaultFormat)!!
    }

    fun getIgnoredContactSources(): HashSet<String> {
        val defaults = hashSetOf(".")
        // When nothing is stored, the default is a set holding only ".".
        return this.prefs.getStringSet("ignored_contact_sources_2", defaults) as HashSet<String>
    }

    fun isRefuseForDefault(): Boolean {
        return this.prefs.getBoolean("refuse_for_default", false)
    }

    fun getShowAds(): Int {
        return this.prefs.getInt("show_ads", 3)
    }

    fun isShowCallConfirmation(): Boolean {
        return this.prefs.getBoolean("show_call_confirmation", true)
    }

    fun getSortOrder(): Int {
        // The default comes from an integer resource that is read on every call.
        return this.prefs.getInt("sort_order", this.context.resources.getInteger(R.integer.default_sorting))
    }

    fun isStartNameWithSurname(): Boolean {
        return this.prefs.getBoolean("start_name_with_surname", false)
    }

    fun getThemeMode(): Int {
        // The result is -1 until setThemeMode stores a value. That method uses apply(), so the new
        // value is visible in memory at once.
        return prefs.getInt("theme_mode", -1)
    }

    fun isServiceEnabled(): Boolean {
        return this.prefs.getBoolean("service_enabled", false)
    }

    fun setThemeMode(mode: Int) {
        prefs.edit().putInt("theme_mode", mode).apply()
    }

    fun use24HourFormat(): Boolean {
        // Until the key is written, the result follows the system's current 24-hour setting.
        return prefs.getBoolean("use_24_hour_format", android.text.format.DateFormat.is24HourFormat(context))
    }
}

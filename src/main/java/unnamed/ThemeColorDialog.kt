/*
 * Builds and shows a title-less dialog of twelve theme swatches as soon as the object is
 * constructed, with the same object listening to every swatch. A click stores the chosen style's
 * resource id in preferences, runs the caller's callback, and closes the dialog.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.DialogSelectThemeColorBinding

class ThemeColorDialog(val activity: Activity, val callback: () -> Unit) : View.OnClickListener {
    val dialogView = activity.layoutInflater.inflate(R.layout.dialog_select_theme_color, null) as ViewGroup
    var dialog: AlertDialog? = null

    init {
        val binding = DialogSelectThemeColorBinding.bind(dialogView)
        with(binding) {
            clkTheme1.setOnClickListener(this@ThemeColorDialog)
            clkTheme2.setOnClickListener(this@ThemeColorDialog)
            clkTheme3.setOnClickListener(this@ThemeColorDialog)
            clkTheme4.setOnClickListener(this@ThemeColorDialog)
            clkTheme5.setOnClickListener(this@ThemeColorDialog)
            clkTheme6.setOnClickListener(this@ThemeColorDialog)
            clkTheme7.setOnClickListener(this@ThemeColorDialog)
            clkTheme8.setOnClickListener(this@ThemeColorDialog)
            clkTheme9.setOnClickListener(this@ThemeColorDialog)
            clkTheme10.setOnClickListener(this@ThemeColorDialog)
            clkTheme11.setOnClickListener(this@ThemeColorDialog)
            clkTheme12.setOnClickListener(this@ThemeColorDialog)

            // `dialog` is set only after `show()` has run, and a click dismisses it through this
            // field.
            dialog = AlertDialog.Builder(activity)
                    .create()
                    .apply {
                        setView(dialogView)
                        // Window features must be requested before the dialog's content is
                        // created, so this comes before `show()`.
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        show()
                    }
        }
    }

    override fun onClick(view: View) {
        // the clicked view's tag holds the name of the theme style
        val value = activity.resources.getIdentifier(view.tag?.toString(), "style", activity.packageName)
        // `apply()` writes asynchronously, but the in-memory preferences are updated at once, so
        // the callback already sees the new value.
        PreferencesHelper.getConfig(activity).prefs.edit().putInt("current_color_theme", value).apply()
        callback()
        dialog?.dismiss()
    }
}

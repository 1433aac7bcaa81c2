/*
 * Settings click handler that builds one ListItem per theme title and opens ChoiceDialog
 * preselected on the fragment's current option. On a pick it stores, applies and displays the
 * chosen night mode. Option indexes map through modes, so themes must list auto, dark and light in
 * that order.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.lanlador.call.dialer.databinding.SettingBinding
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment

/**
 * Theme mode row: a choice of [auto, dark, light] (R.array.theme_list); the pick is stored as the
 * night mode under "theme_mode", applied, and shown on the row.
 */
class ThemeModeClickListener(val fragment: SettingFragment, val themes: Array<String>, val binding: SettingBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        // Option index -> night mode, the inverse of SettingFragment.getThemeModeOption.
        val modes = intArrayOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO)
        // Each item's id is its array index, which lines up with the positions in modes.
        val items = ArrayList(themes.mapIndexed { index, title -> ListItem(index, title) })
        // themeModeOption.first is the index marked as selected when the dialog opens.
        ChoiceDialog(fragment.requireActivity(), items, fragment.themeModeOption.first) { index ->
            SettingFragment.getPreferences(fragment).setThemeMode(modes[index as Int])
            // Example: picking index 1 stores and applies MODE_NIGHT_YES. Applying may recreate
            // activities, so it comes after the value is stored.
            AppCompatDelegate.setDefaultNightMode(modes[index])
            // themeModeOption is read again only after the new mode has been stored and applied.
            binding.itemThemeMode.setSmallText(fragment.themeModeOption.second)
        }
    }
}

/*
 * Static wrapper that passes a night mode straight to AppCompatDelegate.setDefaultNightMode, which
 * applies it across the whole process.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the stored "theme_mode": AppCompatDelegate's night modes (-1 follow system, 1 light,
 * 2 dark).
 */
public final class ThemeModeHelper {

    private ThemeModeHelper() {
    }

    /**
     * No range check is made; the value goes to AppCompatDelegate as given.
     */
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}

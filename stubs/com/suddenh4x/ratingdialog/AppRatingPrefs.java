/*
 * Stand-in for awesome-app-rating's PreferenceUtil: the "awesome_app_rate" preferences the app reads
 * and the dialog writes.
 */
package com.suddenh4x.ratingdialog;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppRatingPrefs {
    private AppRatingPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
    }

    public static int getLaunchTimes(Context context) {
        return getPreferences(context).getInt("launch_times", 0);
    }

    /** Later: remind from now, after the show-again launches, and count the click. */
    static void onLaterClicked(Context context) {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putLong("timestamp", System.currentTimeMillis()).putBoolean("dialog_show_later", true)
                .putInt("launch_times", 0)
                .putInt("number_of_later_button_clicks", prefs.getInt("number_of_later_button_clicks", 0) + 1)
                .apply();
    }

    static void setDialogAgreed(Context context) {
        getPreferences(context).edit().putBoolean("dialog_agreed", true).apply();
    }

    static void setDoNotShowAgain(Context context) {
        getPreferences(context).edit().putBoolean("dialog_do_not_show_again", true).apply();
    }

    static int getLaterClicks(Context context) {
        return getPreferences(context).getInt("number_of_later_button_clicks", 0);
    }
}

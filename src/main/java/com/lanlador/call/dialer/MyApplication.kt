/*
 * Sets up app-wide state when the process starts. It applies the stored night mode and color
 * theme, creates the call notification channel when Dispatcher says one is needed, and then starts
 * the remote config defaults-and-fetch. Both lateinit fields must be assigned before onCreate
 * reads them.
 */
package com.lanlador.call.dialer

import android.content.Context
import android.telephony.TelephonyManager
import unnamed.BaseApplication
import unnamed.CallNotifier
import unnamed.Dispatcher
import unnamed.PreferencesHelper
import unnamed.ThemeModeHelper
import unnamed.TrackerSource

class MyApplication : BaseApplication() {

    /**
     * Read from the TelephonyManager on first access and cached for the life of the application.
     */
    val networkCountryIso by lazy {
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
    }

    lateinit var remoteConfig: TrackerSource
    lateinit var callNotification: CallNotifier

    override fun onCreate() {
        super.onCreate()

        // Set night mode
        ThemeModeHelper.setNightMode(PreferencesHelper.getConfig(applicationContext).getThemeMode())
        // Set theme
        setTheme(PreferencesHelper.getConfig(this).getColorTheme())
        // Create notification channel
        if (Dispatcher.isChannelRequired()) {
            callNotification.createChannel()
        }

        // Runs on every process start, after the theme and channel setup.
        remoteConfig.setDefaultsAndFetch()

    }
}

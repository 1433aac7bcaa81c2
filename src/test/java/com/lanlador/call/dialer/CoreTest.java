/*
 * Robolectric tests of the application's start and of the PreferencesHelper and AppPreferences
 * helpers. They cover the call notification channel, remote config defaults, the night mode and
 * color theme applied by onCreate, the mapping of permission ids, the dialer role check and
 * preference read-back. Several tests write SharedPreferences directly through config.prefs. They
 * then call onCreate or getConfig again, so the assertions show that stored values are read back
 * and applied.
 */
package com.lanlador.call.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowRoleManager;

import unnamed.AppPreferences;
import unnamed.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Robolectric builds this application, and runs its onCreate, before each test, so every test
     * starts from a freshly created app.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void appStartsThroughTheGraph() {
        // The graph gave MyApplication its notifier and remote config before onCreate's body ran.
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A missing channel would make getNotificationChannel return null, which is what this
        // assertion catches.
        assertNotNull(manager.getNotificationChannel("call_notification_channel"));
        // setDefaultsAndFetch() put back the app's defaults: the WhatsApp switch reads on.
        assertTrue(app.remoteConfig.isWhatsappEnabled());
        // FOLLOW_SYSTEM is the mode expected when no theme mode has been stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void startAppliesStoredNightModeAndColourTheme() {
        AppPreferences config = PreferencesHelper.getConfig(app);
        config.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES);
        // The color theme is written as the raw style resource id under the key
        // "current_color_theme", because AppPreferences keeps it in that form.
        config.prefs.edit().putInt("current_color_theme", R.style.Theme3).commit();
        // onCreate is called a second time so that the start code reads the values just stored.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The expected value is Theme3's colorPrimary. This shows that the stored style is applied
        // to the application's theme, not only saved.
        assertEquals(Color.parseColor("#43A047"), PreferencesHelper.getThemeColor(app, R.attr.colorPrimary));
    }

    @Test
    public void permissionIdsMapToAndroidPermissions() {
        // The integer ids are the helper's own codes for Android permissions; ids not listed here
        // are not checked.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, PreferencesHelper.getPermissionString(app, 1));
        assertEquals(Manifest.permission.READ_CONTACTS, PreferencesHelper.getPermissionString(app, 5));
        assertEquals(Manifest.permission.WRITE_CONTACTS, PreferencesHelper.getPermissionString(app, 6));
        assertEquals(Manifest.permission.CALL_PHONE, PreferencesHelper.getPermissionString(app, 9));
        assertEquals(Manifest.permission.READ_CALL_LOG, PreferencesHelper.getPermissionString(app, 10));
        assertEquals(Manifest.permission.WRITE_CALL_LOG, PreferencesHelper.getPermissionString(app, 11));
        assertEquals(Manifest.permission.READ_PHONE_STATE, PreferencesHelper.getPermissionString(app, 15));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // Id 10 maps to READ_CALL_LOG, which was just granted. Id 9 maps to CALL_PHONE, which was
        // not granted.
        assertTrue(PreferencesHelper.hasPermission(app, 10));
        assertFalse(PreferencesHelper.hasPermission(app, 9));
        // No contacts permission was granted in this test, so the contacts check must fail.
        assertFalse(PreferencesHelper.hasContactsPermission(app));
    }

    @Test
    public void defaultDialerFollowsTheDialerRole() {
        // The role manager starts with no held roles, so the app is not yet the default dialer.
        assertFalse(PreferencesHelper.isDefaultDialer(app));
        ((ShadowRoleManager) Shadow.extract(app.getSystemService(RoleManager.class))).addHeldRole(RoleManager.ROLE_DIALER);
        assertTrue(PreferencesHelper.isDefaultDialer(app));
    }

    @Test
    public void preferencesReadBack() {
        AppPreferences config = PreferencesHelper.getConfig(app);
        // With empty preferences, the defaults are Theme1, no stored night mode and no refusal.
        assertEquals(R.style.Theme1, config.getColorTheme());
        // -1 is AppCompatDelegate's MODE_NIGHT_FOLLOW_SYSTEM value, which matches the start test's
        // expectation.
        assertEquals(-1, config.getThemeMode());
        assertFalse(config.isRefuseForDefault());
        config.prefs.edit().putBoolean("refuse_for_default", true).putBoolean("use_24_hour_format", true).commit();
        // A fresh getConfig reads the same SharedPreferences, so values written through prefs
        // appear in its getters.
        AppPreferences again = PreferencesHelper.getConfig(app);
        assertTrue(again.isRefuseForDefault());
        assertTrue(again.use24HourFormat());
    }
}

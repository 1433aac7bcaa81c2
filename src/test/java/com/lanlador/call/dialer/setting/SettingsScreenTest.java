/*
 * Opens the settings activity under Robolectric, clicks its rows and checks where each result
 * lands: the AppPreferences object, AppCompatDelegate's default night mode, the call-log provider
 * or the intent the activity starts. Each test opens a fresh activity through open(), which runs
 * the whole start-up and then idles the main looper. Clicks go through clickRow or
 * clickDialogButton, which idle again so dialogs, posted work and recreation finish before any
 * assertion. The dialog helpers act on the latest shown dialog, so they must follow the click that
 * opened it.
 */
package com.lanlador.call.dialer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.providers.contacts.CallLogProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.call.ManageBlockedNumbersActivity;
import com.lanlador.call.dialer.view.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;

import unnamed.AppPreferences;
import unnamed.PreferencesHelper;

/** Settings screen (job 18): every row does what it says. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Application app;
    private AppPreferences config;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // The test reads stored settings through this object while the activity writes them, so
        // both must see the same preferences.
        config = PreferencesHelper.getConfig(app);
        // AppCompatDelegate's static set of live delegates outlasts a test: earlier tests' undestroyed
        // activities would be recreated by the night-mode change, on a looper that has been reset.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, hence setAccessible here and a null receiver on get.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    private ActivityController<SettingActivity> open() {
        // setup() takes the activity through create, start and resume, so its views are inflated
        // and bound before the first click.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(SettingActivity activity, int rowId) {
        // Clicks go to the row's inner container view, not to the row root; the switch rows in
        // switchesAreStored are instead clicked on the root.
        activity.findViewById(rowId).findViewById(R.id.container).performClick();
        idle();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void themeModeAndColourAreStoredAndApplied() {
        ActivityController<SettingActivity> controller = open();
        clickRow(controller.get(), R.id.itemThemeMode);
        ShadowDialog.getLatestDialog().findViewById(1).performClick(); // "Dark", the second option
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, config.getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The row's small text must switch to the dark label on the screen already open.
        assertEquals(app.getString(R.string.theme_mode_dark), textOf(controller.get(), R.id.itemThemeMode, R.id.smallText));

        clickRow(controller.get(), R.id.itemThemeColor);
        ShadowDialog.getLatestDialog().findViewById(R.id.clkTheme3).performClick();
        idle();
        assertEquals(R.style.Theme3, config.getColorTheme());
        // The screen is recreated in the new colour: the row's swatch shows Theme3's colorPrimary.
        View swatch = controller.get().findViewById(R.id.itemThemeColor).findViewById(R.id.smallText);
        // The literal must match Theme3's colorPrimary; changing that colour in the theme breaks
        // this check.
        assertEquals(Color.parseColor("#43A047"), ((ColorDrawable) swatch.getBackground()).getColor());
        controller.destroy(); // leaves no dark-mode activity for later tests' night-mode reset
    }

    @Test
    public void switchesAreStored() {
        SettingActivity activity = open().get();
        // Robolectric starts each test with empty preferences, so one click is expected to turn
        // each switch from its stored false to true.
        activity.findViewById(R.id.itemVibrateWhenDial).performClick();
        assertTrue(config.prefs.getBoolean("vibrate_when_dial", false));
        activity.findViewById(R.id.itemToneWhenDial).performClick();
        assertTrue(config.prefs.getBoolean("tone_when_dial", false));
    }

    @Test
    public void dateFormatIsStored() {
        SettingActivity activity = open().get();
        clickRow(activity, R.id.itemDateTimeSetting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.monthDayYearSlash).performClick();
        dialog.findViewById(R.id.use24HourFormat).performClick();
        // Read after ticking the box but before confirming, so it is still the stored value: if it
        // was false, confirming must store true, and a dialog that saved on the tick alone would
        // fail the last assertion.
        boolean use24 = config.use24HourFormat();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("MM/dd/yyyy", config.getDateFormat());
        assertEquals(!use24, config.use24HourFormat());
    }

    @Test
    public void clearCallHistoryEmptiesTheCallLog() {
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // Grants the write permission to the app so clearing is not held back by a missing
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALL_LOG);
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls.NUMBER, "555");
        row.put(CallLog.Calls.DATE, 1L);
        row.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
        // The same values are inserted twice, giving two rows, so the check proves clearing
        // removes more than one call.
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);

        SettingActivity activity = open().get();
        clickRow(activity, R.id.itemClearCallHistory);
        // The interstitial stand-in never fills, so the confirmation follows at once.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        try (Cursor cursor = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void playGamesFollowsRemoteConfig() {
        // With no remote-config default set yet, the games entry shows.
        assertEquals(View.VISIBLE, open().get().findViewById(R.id.playGames).getVisibility());
        // Only an activity opened after this change reflects it; the second open() builds a new
        // one, which reads show_games as false.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("show_games", false));
        View games = open().get().findViewById(R.id.playGames);
        assertEquals(View.GONE, games.getVisibility());
        assertEquals(0, ((View) games.getParent()).getHeight()); // its word goes with it
    }

    @Test
    public void otherRowsOpenWhatTheySay() {
        SettingActivity activity = open().get();
        // The version string is written out here, so it must change whenever the app's version
        // name does.
        assertEquals("1.1.9", textOf(activity, R.id.txtVersion));
        assertEquals(app.getString(R.string.setting_app_share), textOf(activity, R.id.itemAppShare, R.id.bigText));

        clickRow(activity, R.id.itemAppDefault);
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // preceding click started, in click order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskDefaultPermissionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("", false));

        clickRow(activity, R.id.itemCallBlockManage);
        assertEquals(ManageBlockedNumbersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickRow(activity, R.id.itemAppShare);
        // The share row starts a chooser; the send intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        clickRow(activity, R.id.itemBusinessInquiry);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.findViewById(R.id.playGames).performClick();
        assertEquals("https://apps.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static String textOf(SettingActivity activity, int... ids) {
        // Each id after the first is looked up inside the view found so far: textOf(activity,
        // itemThemeMode, smallText) finds the theme row, then its smallText child, and returns
        // that TextView's text.
        View view = activity.findViewById(ids[0]);
        for (int i = 1; i < ids.length; i++) {
            view = view.findViewById(ids[i]);
        }
        return ((android.widget.TextView) view).getText().toString();
    }
}

/*
 * Exercises MainActivity under Robolectric with the call log, blocked-number and contacts
 * providers installed and the dialer role held. It covers switching pages from the chip bar and
 * with back, the launcher's start-page extra, the dial pad button, the contacts permission request
 * and the rating prompt. The rating tests steer the prompt by writing the AppRatingPrefs
 * preferences ("timestamp", "launch_times", "dialog_show_later", "dialog_do_not_show_again")
 * before each main() call. Whether a fragment tagged "AwesomeAppRatingDialog" exists tells whether
 * the prompt appeared.
 */
package com.lanlador.call.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.view.ui.main.MainActivity;
import com.suddenh4x.ratingdialog.AppRatingPrefs;
import com.suddenh4x.ratingdialog.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import unnamed.PreferencesHelper;

/** Jobs 4-5: the main screen's pages and the rating prompt with its feedback mail. */
@RunWith(RobolectricTestRunner.class)
public class StartMainTest {
    private Context context;
    private SharedPreferences rating;

    @Before
    public void setUp() {
        // Registers real providers under the platform authorities so the pages' queries have
        // something to run against.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
        RoleManager roles = context.getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        // The role is held by default. refusedDefaultRoleLeadsToTheContactsPermission removes it.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        // The rating library's own preferences, which the rating tests read and write directly.
        rating = AppRatingPrefs.getPreferences(context);
    }

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, such as fragment transactions and the rating dialog, before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pagesSwitchThroughTheChipBarAndBackReturnsToRecents() {
        MainActivity activity = main();
        assertEquals(0, activity.binding.navHostFragmentPager.getCurrentItem());
        activity.binding.navigationView.findViewById(R.id.navigationFavorite).performClick();
        // Pager indexes: recents 0, contacts 1, favourites 2.
        assertEquals(2, activity.binding.navHostFragmentPager.getCurrentItem());
        activity.binding.navigationView.findViewById(R.id.navigationContacts).performClick();
        assertEquals(1, activity.binding.navHostFragmentPager.getCurrentItem());

        activity.binding.navigationView.findViewById(R.id.navigationSetting).performClick();
        assertEquals("com.lanlador.call.dialer.view.ui.setting.SettingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Settings opens another activity and leaves the contacts chip selected.
        assertTrue(activity.binding.navigationView.findViewById(R.id.navigationContacts).isSelected());

        // Back from any page but recents returns to page 0, and only a back press on recents
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(0, activity.binding.navHostFragmentPager.getCurrentItem());
        assertTrue(activity.binding.navigationView.findViewById(R.id.navigationRecents).isSelected());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherAliasPicksTheFirstPage() {
        Intent intent = new Intent(context, MainActivity.class).putExtra("Default_target", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertEquals(1, activity.binding.navHostFragmentPager.getCurrentItem());
        assertTrue(activity.binding.navigationView.findViewById(R.id.navigationContacts).isSelected());
        controller.destroy();
    }

    @Test
    public void dialPadButtonAndKeyboard() {
        MainActivity activity = main();
        activity.binding.btnLaunchDialPad.performClick();
        assertEquals("com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A visible keyboard hides the bottom bar, and a hidden one brings the dial pad button
        // back.
        activity.onKeyboardVisibilityChanged(true);
        assertEquals(View.GONE, activity.binding.bottomAppBar.getVisibility());
        activity.onKeyboardVisibilityChanged(false);
        assertEquals(View.VISIBLE, activity.binding.btnLaunchDialPad.getVisibility());
    }

    @Test
    public void refusedDefaultRoleLeadsToTheContactsPermission() {
        shadowOf(context.getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_DIALER);
        // With the role gone and the default refused earlier, the main screen asks for
        // READ_CONTACTS itself.
        PreferencesHelper.getConfig(context).prefs.edit().putBoolean("refuse_for_default", true).apply();
        MainActivity activity = main();
        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void ratingDialogWaitsThreeDaysThenFeedbackGoesToTheMailApp() {
        // first start: the remind timestamp is set, no dialog
        MainActivity first = main();
        // The first launch only stores the remind timestamp.
        assertTrue(rating.getLong("timestamp", -1) > 0);
        assertNull(first.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog"));

        // Moves the timestamp four days back, beyond the three-day wait, so the next launch shows
        // the prompt.
        rating.edit().putLong("timestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).apply();
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Registers an activity with a mailto SENDTO filter so the feedback mail intent has
        // somewhere to resolve.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mailApp, filter);

        MainActivity activity = main();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog");
        assertNotNull(fragment);
        RatingDialog dialog = (RatingDialog) fragment;
        // Two stars followed by the positive button leads to the feedback dialog rather than the
        // store.
        dialog.ratingBar.setRating(2);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.feedbackInput.setText("More colours");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The mail intent carries the typed text and the title_feedback_mail subject, and the
        // prompt records dialog_agreed.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(mail.getAction(), sent.getAction());
        assertEquals("More colours", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(context.getString(R.string.title_feedback_mail), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(rating.getBoolean("dialog_agreed", false));
    }

    @Test
    public void afterLaterTheDialogComesBackOnTheFifthLaunch() {
        // After "later", with three launches counted, the fourth launch shows nothing and the
        // fifth shows the prompt again.
        rating.edit().putBoolean("dialog_show_later", true).putLong("timestamp", System.currentTimeMillis())
                .putInt("launch_times", 3).apply();
        MainActivity fourth = main();
        assertNull(fourth.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog"));
        MainActivity fifth = main();
        assertNotNull(fifth.getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog"));
        // dialog_do_not_show_again stops the prompt even when the other conditions are met.
        rating.edit().putBoolean("dialog_do_not_show_again", true).apply();
        assertNull(main().getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog"));
    }
}

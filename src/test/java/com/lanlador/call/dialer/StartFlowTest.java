/*
 * Drives the start-up flow under Robolectric: SplashActivity starts AskDefaultPermissionActivity
 * for a result, and the wizard's pager moves from the terms page (0) to the default-dialer page
 * (1) and the overlay page (2), then finishes with RESULT_OK. The wizard picks its opening page,
 * or finishes at once, during setup. It decides from the preference flags "agree_terms",
 * "refuse_for_default" and "refuse_for_floating", from the shadowed dialer role and from the
 * overlay setting, so each test sets these before building it. Results from system screens are
 * handed back by hand through callOnActivityResult, and timed steps run only when the main looper
 * is idled.
 */
package com.lanlador.call.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.SplashActivity;
import com.lanlador.call.dialer.view.ui.dialer.DialerActivity;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.PreferencesHelper;

/** Jobs 1-3: launcher to main screen, the onboarding pages, runtime permissions. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private Context context;
    private SharedPreferences prefs;
    /**
     * Shadowed RoleManager. setUp makes ROLE_DIALER available but not held, so each test adds or
     * removes the held role to choose the wizard's path.
     */
    private RoleManager roles;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The same preferences the activities read, so flags written here are what the wizard and
        // splash screen see.
        prefs = PreferencesHelper.getConfig(context).prefs;
        roles = context.getSystemService(RoleManager.class);
        // Declares the dialer role available so tests can add, remove and request it.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
    }

    private static void idle(int seconds) {
        // Advances the paused main looper's clock by the given span, running every posted or
        // delayed task that falls due, such as the wizard's delayed overlay demo and its
        // back-press window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private ActivityController<AskDefaultPermissionActivity> wizard(Intent intent) {
        // setup() runs the whole create-to-resume sequence, so the returned activity may already
        // be finishing when the wizard decides nothing is left to ask.
        return Robolectric.buildActivity(AskDefaultPermissionActivity.class, intent).setup();
    }

    private static int page(Activity activity) {
        // Current pager index: 0 terms, 1 default dialer, 2 overlay.
        return ((AskDefaultPermissionActivity) activity).getBinding().layoutContainer.getCurrentItem();
    }

    /** A view of the page shown (the pager also keeps the neighbouring pages). */
    private static View pageView(AskDefaultPermissionActivity activity, int id) {
        // Each entry is a view found only on that page, indexed by the current item. If the pager
        // shows item 1, the marker is img_permission_call_default and the child holding it is
        // searched for id. This matters because ids such as btn_set_as and btn_skip occur on more
        // than one page, and a plain lookup could return a neighbour's view.
        int marker = new int[]{R.id.btn_agree, R.id.img_permission_call_default, R.id.wrapperElement}[page(activity)];
        androidx.viewpager.widget.ViewPager pager = activity.getBinding().layoutContainer;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.findViewById(marker) != null) return child.findViewById(id);
        }
        // Null when no laid-out child carries the current page's marker.
        return null;
    }

    @Test
    public void launcherReachesMainScreenOnceRoleAndOverlayAreGranted() {
        // Terms agreed, role held and overlay allowed, so the wizard has nothing left to ask.
        prefs.edit().putBoolean("agree_terms", true).apply();
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        ShadowSettings.setCanDrawOverlays(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records started activities without launching them, so the wizard is built by
        // hand from the captured intent.
        ShadowActivity.IntentForResult ask = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(AskDefaultPermissionActivity.class.getName(), ask.intent.getComponent().getClassName());
        AskDefaultPermissionActivity wizard = wizard(ask.intent).get();
        // With every requirement met, the wizard ends inside setup and reports RESULT_OK.
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        // Passes the wizard's result back under the same request code, which is what makes the
        // splash screen go on to the main screen.
        shadowOf(splash).callOnActivityResult(ask.requestCode, shadowOf(wizard).getResultCode(), null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Target 0 is the recents page of MainActivity's pager.
        assertEquals(0, main.getIntExtra("Default_target", -1));
        assertTrue(splash.isFinishing());
        // the role switches the dial-intent activity on
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, DialerActivity.class)));
    }

    @Test
    public void termsAgreeThenDialerRoleGrantedLeadsToOverlayPage() {
        // Fresh preferences and no held role, so the wizard opens on the terms page.
        AskDefaultPermissionActivity wizard = wizard(new Intent()).get();
        assertEquals(0, page(wizard));
        pageView(wizard, R.id.btn_agree).performClick();
        assertTrue(prefs.getBoolean("agree_terms", false));
        assertEquals(1, page(wizard));
        // On a first run the dialer page hides skip; compare pageChoiceRules, where the page is
        // reached again and skip is shown.
        assertEquals(View.GONE, pageView(wizard, R.id.btn_skip).getVisibility());

        pageView(wizard, R.id.btn_set_as).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals("android.app.role.action.REQUEST_ROLE", request.intent.getAction());
        // The role is held before the result arrives, so the wizard sees it on RESULT_OK and moves
        // on to the overlay page.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(wizard).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals(2, page(wizard));
    }

    @Test
    public void slowRefusalShowsSkipAndSkipEndsTheFlow() throws InterruptedException {
        prefs.edit().putBoolean("agree_terms", true).apply();
        AskDefaultPermissionActivity wizard = wizard(new Intent()).get();
        pageView(wizard, R.id.btn_set_as).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        // This is a real sleep rather than a looper idle, so wall-clock time passes between
        // request and refusal. That gap separates this case from
        // quickRefusalOffersTheDefaultAppsSettings, which refuses at once and gets a dialog
        // instead of the skip button.
        Thread.sleep(1100); // the user reads the system dialog, then refuses
        shadowOf(wizard).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, pageView(wizard, R.id.btn_skip).getVisibility());

        pageView(wizard, R.id.btn_skip).performClick();
        // Skipping records the refusal and still ends with RESULT_OK, so the splash screen carries
        // on.
        assertTrue(prefs.getBoolean("refuse_for_default", false));
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
    }

    @Test
    public void quickRefusalOffersTheDefaultAppsSettings() {
        prefs.edit().putBoolean("agree_terms", true).apply();
        AskDefaultPermissionActivity wizard = wizard(new Intent()).get();
        pageView(wizard, R.id.btn_set_as).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        // An immediate cancel leads to a dialog rather than the skip button.
        shadowOf(wizard).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);

        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Drops the role-request intent so the next started activity is the one launched from the
        // dialog.
        shadowOf(wizard).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button's action is posted to the main looper, so it runs only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS,
                shadowOf(wizard).getNextStartedActivity().getAction());
    }

    @Test
    public void overlayPageSetOpensTheSettingAndTheGrantEndsTheFlow() {
        prefs.edit().putBoolean("agree_terms", true).apply();
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        // The controller is kept so the test can pause and resume the activity around the returned
        // result.
        ActivityController<AskDefaultPermissionActivity> controller = wizard(new Intent());
        AskDefaultPermissionActivity wizard = controller.get();
        // Agreed and role held, so the wizard opens straight on the overlay page.
        assertEquals(2, page(wizard));

        pageView(wizard, R.id.btn_set_as).performClick();
        assertEquals(View.VISIBLE, pageView(wizard, R.id.txtHintForDisplayOverlay).getVisibility());
        // The hint shows at once, while the switch demo and the settings launch come after a
        // delay. Three seconds of looper time runs both.
        idle(3);
        assertTrue(((SwitchCompat) pageView(wizard, R.id.switchExampleDisplayOverlay)).isChecked());
        ShadowActivity.IntentForResult request = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // The overlay grant is read from the setting, not the result code: a CANCELED result with
        // the setting now allowed only hides the switch. The flow ends on the following resume,
        // not inside onActivityResult.
        controller.pause();
        shadowOf(wizard).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(View.INVISIBLE, pageView(wizard, R.id.switchExampleDisplayOverlay).getVisibility());
        assertFalse(wizard.isFinishing());
        controller.resume();
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void overlayPageSkipAndBackTwice() {
        prefs.edit().putBoolean("agree_terms", true).apply();
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        AskDefaultPermissionActivity wizard = wizard(new Intent()).get();
        pageView(wizard, R.id.btn_set_as).performClick();
        // Back on this page shows the msg_back toast instead of leaving.
        wizard.onBackPressed();
        assertEquals(context.getString(R.string.msg_back), ShadowToast.getTextOfLatestToast());
        assertFalse(wizard.isFinishing());
        // Letting three seconds pass expires the first press, so the next back press again only
        // warns, and a second quick press finishes.
        idle(3);
        wizard.onBackPressed();
        assertFalse(wizard.isFinishing());
        wizard.onBackPressed();
        assertTrue(wizard.isFinishing());

        // A new wizard with unchanged state reopens on the overlay page, where skip records
        // refuse_for_floating and ends the flow.
        AskDefaultPermissionActivity second = wizard(new Intent()).get();
        pageView(second, R.id.btn_skip).performClick();
        assertTrue(prefs.getBoolean("refuse_for_floating", false));
        assertTrue(second.isFinishing());
    }

    @Test
    public void pageChoiceRules() {
        // not agreed: terms, whatever else holds
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        // Without agreement the terms page comes first even though the role is held.
        assertEquals(0, page(wizard(new Intent()).get()));
        prefs.edit().putBoolean("agree_terms", true).apply();
        // default dialer, overlay refused before: done
        prefs.edit().putBoolean("refuse_for_floating", true).putBoolean("refuse_for_default", true).apply();
        // Role held and overlay refused before, so the wizard finishes during setup.
        assertTrue(wizard(new Intent()).get().isFinishing());
        // Reading with a default of true and getting false shows the wizard wrote
        // refuse_for_default back to false once it found the role held.
        assertFalse(prefs.getBoolean("refuse_for_default", true));
        // not default, refused before: done, unless started from settings
        shadowOf(roles).removeHeldRole(RoleManager.ROLE_DIALER);
        prefs.edit().putBoolean("refuse_for_default", true).apply();
        assertTrue(wizard(new Intent()).get().isFinishing());
        // With this extra the earlier refusal is ignored: the wizard stays open on the dialer page
        // and offers skip.
        AskDefaultPermissionActivity fromSettings = wizard(new Intent().putExtra("", true)).get();
        assertFalse(fromSettings.isFinishing());
        assertEquals(1, page(fromSettings));
        assertEquals(View.VISIBLE, pageView(fromSettings, R.id.btn_skip).getVisibility());
    }

    @Test
    public void deniedPermissionAsksAgainThroughTheAppSettings() {
        ActivityController<AskDefaultPermissionActivity> controller = wizard(new Intent());
        AskDefaultPermissionActivity activity = controller.get();
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        activity.requestPermission(5, R.string.ask_permission_show_contact, true, granted -> {
            answer.set(granted);
            return kotlin.Unit.INSTANCE;
        });
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The denial is delivered straight to the activity. The callback gets false, and a flag
        // keyed by the permission name records that it was denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(answer.get());
        assertTrue(prefs.getBoolean(Manifest.permission.READ_CONTACTS, false));

        // After a recorded denial, a second request shows an explanatory dialog instead of a new
        // system request, and its positive button opens the app's details screen.
        activity.requestPermission(5, R.string.ask_permission_show_contact, true, granted -> {
            answer.set(granted);
            return kotlin.Unit.INSTANCE;
        });
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // After the permission is granted in that screen, the activity checks it again on resume
        // and calls the callback with true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        controller.pause().resume();
        assertTrue(answer.get());
        // The details intent carries a data Uri that names which app's screen to open.
        assertNotNull(settings.getData());
    }
}

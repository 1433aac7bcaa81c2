/*
 * Drives DialPadActivity under Robolectric and checks its DialFragment bottom sheet. Keys type
 * into the keyboard's edit text, and settings add a tone and a vibration to each press. A typed
 * number shows the quick-action panel, and a tel: dial intent fills and expands the sheet. The
 * call button, or ContactActionsKt.callNumber, starts ACTION_CALL intents whose phone account
 * follows the SIM rules. Each test opens the activity through open, which also drains the main
 * looper, and then finds the sheet by its tag. SIMs come from addSim, which registers and enables
 * accounts on the shadow TelecomManager, and nextCall reads the calls that were started.
 */
package com.lanlador.call.dialer.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import unnamed.DialFragment;
import unnamed.PreferencesHelper;

/** Dial pad (job 16): typing, quick actions, placing the call with the chosen SIM, tel: intents. */
@RunWith(RobolectricTestRunner.class)
public class DialPadTest {
    private Application app;
    private TelecomManager telecom;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity opens, since every test may place a call or list phone
        // accounts.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        telecom = app.getSystemService(TelecomManager.class);
    }

    private DialPadActivity open(Intent intent) {
        DialPadActivity activity = Robolectric.buildActivity(DialPadActivity.class, intent).setup().get();
        // setup() only runs the lifecycle; idling the main looper lets work posted during creation
        // run before the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static DialFragment sheet(DialPadActivity activity) {
        // Returns null when no fragment with DialFragment.TAG is attached, so a caller would fail
        // on its first use of the result.
        return (DialFragment) activity.getSupportFragmentManager().findFragmentByTag(DialFragment.TAG);
    }

    private static EditText input(DialFragment fragment) {
        return fragment.binding.keyboard.getEditText();
    }

    /** The typed text without the formatter's spaces and dashes. */
    private static String typed(DialFragment fragment) {
        // Stripping spaces and dashes lets assertions compare bare digits whatever format the
        // field applies, e.g. "555-0123" becomes "5550123".
        return input(fragment).getText().toString().replaceAll("[ -]", "");
    }

    private static void press(DialFragment fragment, int id) {
        fragment.binding.keyboard.findViewById(id).performClick();
    }

    private PhoneAccountHandle addSim(String id, String label, String number) {
        // Every handle uses the same component, so only the id tells the SIMs apart.
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), id);
        // The tel: address and the call-provider capability make the account one that can place
        // calls with that number.
        telecom.registerPhoneAccount(PhoneAccount.builder(handle, label).setAddress(Uri.parse("tel:" + number))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        // Enabled right after registration so the account is offered like a live SIM.
        shadowOf(telecom).enablePhoneAccount(handle, true);
        return handle;
    }

    private Intent nextCall() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Loops until it finds an ACTION_CALL intent or the queue is empty, dropping other started
        // activities on the way; it returns null when no call was started, and each call consumes
        // the intent it returns.
        while (intent != null && !Intent.ACTION_CALL.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void typesWithKeysAndLongPresses() {
        DialFragment fragment = sheet(open(new Intent(Intent.ACTION_DIAL)));
        // The long press gives the leading "+" of "+12#", and dialpadKey2, dialpadKey3 and
        // dialpadKey12 then add "1", "2" and "#" in order. It happens before tone and vibration
        // are switched on, so the single tone counted below comes from dialpadKey2.
        fragment.binding.keyboard.findViewById(R.id.dialpadKey1).performLongClick();
        // Each key gives the tone and the vibration that the settings ask for.
        PreferencesHelper.getConfig(app).prefs.edit().putBoolean("tone_when_dial", true).putBoolean("vibrate_when_dial", true).apply();
        press(fragment, R.id.dialpadKey2);
        // Exactly one tone: only the press made after the settings change plays one.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // The vibrator shadow reports the length of the last vibration, 20 ms for a key press.
        assertEquals(20, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        press(fragment, R.id.dialpadKey3);
        press(fragment, R.id.dialpadKey12);
        assertEquals("+12#", typed(fragment));
        // A short press on delete drops one character from the end.
        press(fragment, R.id.dialpadDelete);
        assertEquals("+12", typed(fragment));
        // A long press on delete clears the whole field, not just one character.
        fragment.binding.keyboard.findViewById(R.id.dialpadDelete).performLongClick();
        assertEquals("", typed(fragment));
    }

    @Test
    public void quickActionsShowForTypedNumber() {
        DialFragment fragment = sheet(open(new Intent(Intent.ACTION_DIAL)));
        View panel = fragment.binding.includeQuickAction.getRoot();
        // The panel starts INVISIBLE, not GONE, while the field is empty.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // dialpadKey6 types the single digit "5", as the smsto data below shows.
        press(fragment, R.id.dialpadKey6);
        assertEquals(View.VISIBLE, panel.getVisibility());
        fragment.binding.includeQuickAction.btnMessage.performClick();
        // The message action carries the typed digits in an smsto: uri.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5", sms.getDataString());
    }

    @Test
    public void telDialIntentOpensPadHoldingTheNumber() {
        // The number comes from the tel: data of the dial intent, so no key is pressed.
        DialFragment fragment = sheet(open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550123"))));
        assertEquals("5550123", typed(fragment));
        // design_bottom_sheet is the Material bottom sheet's container inside the fragment's
        // dialog; its behavior must report the expanded state.
        View sheet = fragment.getDialog().findViewById(R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
    }

    @Test
    public void callIsPlacedWithTheChosenSimAndTheSimIsRemembered() {
        // Two SIMs make the call button ask which one to use.
        addSim("sim1", "Work", "111");
        PhoneAccountHandle personal = addSim("sim2", "Personal", "222");
        DialPadActivity activity = open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550123")));
        DialFragment fragment = sheet(activity);
        fragment.binding.btnCall.performClick();
        // Idling lets the choice dialog be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog simDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup sims = simDialog.findViewById(R.id.select_sim_radio_group);
        // One radio button per registered SIM.
        assertEquals(2, sims.getChildCount());
        // The remember box is ticked before a SIM is picked, so that picking one stores it for
        // this number.
        simDialog.findViewById(R.id.select_sim_remember).performClick();
        // Clicking the second radio button picks "Personal" and places the call at once, with no
        // confirm button.
        sims.getChildAt(1).performClick();
        Intent call = nextCall();
        assertEquals(personal, call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        // Non-digits are stripped because the call uri may carry the number formatted or encoded.
        assertEquals("5550123", call.getData().getSchemeSpecificPart().replaceAll("[^0-9]", ""));

        // The remembered SIM is found again (by its label) without the dialog.
        ShadowDialog.reset();
        // ShadowDialog.reset() above cleared the latest dialog, so a null below proves that no new
        // one was shown.
        fragment.binding.btnCall.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(personal, nextCall().getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }

    @Test
    public void accountChoiceRules() {
        // One SIM (or none): the call is placed at once, with no account attached.
        DialPadActivity activity = open(new Intent(Intent.ACTION_DIAL));
        // Called through the Kotlin file class ContactActionsKt, so the account rules are tested
        // without the pad's UI.
        unnamed.ContactActionsKt.callNumber(activity, "123");
        Intent call = nextCall();
        // Non-null: the call starts without any choice dialog.
        assertNotNull(call);
        assertNull(call.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        // Several SIMs: the intent's account comes first, then the default outgoing account.
        PhoneAccountHandle first = addSim("sim1", "Work", "111");
        PhoneAccountHandle second = addSim("sim2", "Personal", "222");
        // sim2 is the default outgoing account for tel:, so only an explicit account can make sim1
        // win.
        shadowOf(telecom).setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, second);
        Intent withAccount = new Intent(Intent.ACTION_DIAL).putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, first);
        // The intent passed as the third argument carries EXTRA_PHONE_ACCOUNT_HANDLE, which beats
        // the default.
        unnamed.ContactActionsKt.callNumber(activity, "123", withAccount);
        assertEquals(first, nextCall().getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
        // Without an account on an intent, the default "Personal" account is used.
        unnamed.ContactActionsKt.callNumber(activity, "123");
        assertEquals(second, nextCall().getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));

        // A remembered SIM comes before the default; one that is no longer there falls back to the first account.
        PreferencesHelper.getConfig(app).prefs.edit().putString("remember_sim_123", "Gone").apply();
        // The stored label "Gone" matches no registered SIM, and the result is sim1 ("Work"), not
        // the default sim2.
        unnamed.ContactActionsKt.callNumber(activity, "123");
        assertEquals(first, nextCall().getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }
}

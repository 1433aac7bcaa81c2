/*
 * Hands CallService Call objects built by reflection, the way telecom adds them, and checks what
 * follows. The results are the call screen, the foreground notification and its actions, the SIM
 * choice dialog, the error dialog and the floating bubble. Every Call gets a proxy IInCallAdapter
 * that only appends each invoked method name to the telecom list, so a test proves a button
 * reached telecom by reading that list in order. setState rebuilds a call's details, pushes the
 * new state through the shadow and drains the main looper, so the service and any open
 * CallActivity have reacted before the next line. The service is made fresh for each test, and
 * CallService's static activityVisible and instance are reset around it because statics would
 * carry into the next test.
 */
package com.lanlador.call.dialer.incall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.telecom.InCallAdapter;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.Phone;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.android.internal.telecom.IInCallAdapter;
import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.MyApplication;
import com.lanlador.call.dialer.receivers.CallBroadcastReceiver;
import com.lanlador.call.dialer.services.CallService;
import com.lanlador.call.dialer.view.ui.call.CallActivity;
import com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.OptionsSheet;

/** In-call jobs through CallService as Android's telecom hands calls to it (Robolectric shadows). */
@RunWith(RobolectricTestRunner.class)
public class InCallTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /** The requests the calls sent to telecom, e.g. "holdCall". */
    private final List<String> telecom = new ArrayList<>();
    /**
     * Created in setUp through Robolectric.buildService(...).create() and never bound; tests call
     * its InCallService callbacks directly.
     */
    private CallService service;
    /**
     * Counts the calls made by newCall; it numbers each call id and the last digit of its handle,
     * so the first call is 5551231 and the second 5551232.
     */
    private int calls;

    @Before
    public void setUp() {
        // Static state shared across tests; cleared so that no test starts with the call screen
        // counted as showing.
        CallService.activityVisible = false;
        service = Robolectric.buildService(CallService.class).create().get();
    }

    @After
    public void tearDown() {
        // Clears the static service reference so the next test cannot reach this test's service.
        CallService.instance = null;
    }

    private Call newCall(int state, int direction, int capabilities) {
        // Every adapter method, whatever its arguments, only records its name and returns null, so
        // no request goes further than the list.
        IInCallAdapter binder = (IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    telecom.add(method.getName());
                    return null;
                });
        // Call has no public constructor, so ReflectionHelpers calls the hidden one with a null
        // Phone, an id built from the prefix and the counter, the recording adapter and this
        // package's name. The counter is raised here, before setState reads it.
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "TC@" + ++calls), ClassParameter.from(InCallAdapter.class, new InCallAdapter(binder)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 35));
        setState(call, state, direction, capabilities);
        return call;
    }

    private void setState(Call call, int state, int direction, int capabilities) {
        // The handle uses the current counter, not the number the call was made with, so setState
        // on an older call after a newer one exists would give it the newer number. The connect
        // time is 65 seconds in the past, and every state carries a LOCAL disconnect cause.
        Call.Details details = CallDetailsBuilder.newBuilder().setState(state).setCallDirection(direction)
                .setHandle(Uri.parse("tel:555123" + calls)).setConnectTimeMillis(System.currentTimeMillis() - 65_000)
                .setDisconnectCause(new DisconnectCause(DisconnectCause.LOCAL)).build();
        // Capabilities are written straight into the details field after build, exactly as passed
        // in.
        ReflectionHelpers.setField(details, "mCallCapabilities", capabilities);
        // Details, state and the state-changed callback come in this order, so callbacks read
        // details that already match the new state.
        shadowOf(call).setDetails(details);
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
        // Runs posted screen and notification updates before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CallActivity openScreen() {
        Intent intent = new Intent(app, CallActivity.class);
        // setup() takes the screen through create, start and resume; the looper is then drained so
        // its first render is done.
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private Notification.Action action(String title) {
        // Reads the actions of the last foreground notification the service posted; their titles
        // are the visible labels, which change with the call's state.
        for (Notification.Action action : shadowOf(service).getLastForegroundNotification().actions) {
            if (action.title.toString().equals(title)) {
                return action;
            }
        }
        // Null when no action has that title, in which case tap throws on it.
        return null;
    }

    private void tap(Notification.Action action) {
        // The intent saved inside the action's PendingIntent goes straight to a new
        // CallBroadcastReceiver, as a tap would deliver it, without the broadcast queue.
        new CallBroadcastReceiver().onReceive(app, shadowOf(action.actionIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void outgoingCallOpensTheCallScreenWithNumberAndTimer() {
        Call call = newCall(Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING, 0);
        // An outgoing call launches CallActivity at once and puts the service in the foreground
        // with notification id 420.
        service.onCallAdded(call);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(420, shadowOf(service).getLastForegroundNotificationId());

        CallActivity screen = openScreen();
        // With no contact saved, the caller name is the bare number, 5551231 for the first call.
        assertEquals("5551231", screen.binding.callerName.getText().toString());
        assertEquals("Dialing…", screen.binding.callStateText.getText().toString());

        // Going ACTIVE starts the call timer; idling for one second lets at least one tick update
        // the text.
        setState(call, Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Ongoing call", screen.binding.callStateText.getText().toString());
        // Connect time was 65 seconds ago, so the expected text is about "01:05"; it is worked out
        // with the same elapsed-time formatter.
        long seconds = (System.currentTimeMillis() - call.getDetails().getConnectTimeMillis()) / 1000;
        assertEquals(DateUtils.formatElapsedTime(seconds), screen.binding.callTimeText.getText().toString());

        screen.binding.callEndButton.performClick();
        // contains is used because other adapter requests may come before the hang-up.
        assertTrue(telecom.contains("disconnectCall"));
    }

    @Test
    public void incomingCallIsAnsweredOrDeclined() {
        // The caller is a saved contact: the notification and the screen show the name.
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.STARRED, 0);
        // The raw contact's id, taken from the returned uri, links the name row and the phone row
        // below to one contact.
        String id = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment();
        // DATA1 holds the display name in a name row and the number in a phone row, so one loop
        // writes both.
        for (String[] row : new String[][]{{StructuredName.CONTENT_ITEM_TYPE, "Alice"}, {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "5551231"}}) {
            ContentValues data = new ContentValues();
            data.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            data.put(ContactsContract.Data.MIMETYPE, row[0]);
            data.put(ContactsContract.Data.DATA1, row[1]);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, data);
        }

        Call call = newCall(Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING, 0);
        service.onCallAdded(call);
        // A ringing call does not start the screen; the notification carries a full-screen intent
        // instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification.fullScreenIntent);
        assertEquals("Alice", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        CallActivity screen = openScreen();
        assertEquals("Alice", screen.binding.callerName.getText().toString());
        assertEquals("Incoming call", screen.binding.callStateText.getText().toString());
        // While ringing, the answer button shows and the in-call action bar is GONE.
        assertEquals(View.VISIBLE, screen.binding.callAnswerButton.getVisibility());
        assertEquals(View.GONE, screen.binding.callActions.getVisibility());
        screen.binding.callAnswerButton.performClick();
        // Only the last request is checked after each button, since each tap appends one more.
        assertEquals("answerCall", telecom.get(telecom.size() - 1));
        screen.binding.callDeclineButton.performClick();
        assertEquals("disconnectCall", telecom.get(telecom.size() - 1));
    }

    @Test
    public void controlsReachTheTelecomCall() {
        // An active call that can hold, mute, merge and swap, and a second call on hold.
        Call call = newCall(Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING, 1 | 4 | 8 | 64);
        service.onCallAdded(call);
        // Two calls are present, one active and one held, and with both the merge button is
        // visible.
        service.onCallAdded(newCall(Call.STATE_HOLDING, Call.Details.DIRECTION_OUTGOING, 1));
        CallActivity screen = openScreen();
        assertEquals(View.VISIBLE, screen.binding.callActions.buttons.mergeButton.getVisibility());

        // Mute and speaker change the service's audio state, not the call's adapter, so they never
        // appear in the telecom list checked at the end.
        screen.binding.callActions.buttons.muteButton.performClick();
        assertTrue(service.getCallAudioState().isMuted());
        screen.binding.callActions.buttons.speakerButton.performClick();
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        // The test hands the new audio state back to the service itself; mute and speaker show as
        // activated only after this callback.
        service.onCallAudioStateChanged(service.getCallAudioState());
        assertTrue(screen.binding.callActions.buttons.muteButton.isActivated());
        assertTrue(screen.binding.callActions.buttons.speakerButton.isActivated());

        screen.binding.callActions.buttons.holdButton.performClick();
        screen.binding.callActions.buttons.mergeButton.performClick();
        screen.binding.callActions.buttons.swapButton.performClick();
        // The keypad opens an OptionsSheet; idling lets its fragment be added before it is found
        // by tag.
        screen.binding.callActions.buttons.keypadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OptionsSheet keypad = (OptionsSheet) screen.getSupportFragmentManager().findFragmentByTag(OptionsSheet.TAG);
        // The keys are the second child of the sheet's root view, and child 4 is the key that
        // enters "5".
        ViewGroup keys = (ViewGroup) ((ViewGroup) keypad.getView()).getChildAt(1);
        keys.getChildAt(4).performClick();
        assertEquals("5", keypad.viewState.digits.getValue());
        // One key click yields both playDtmfTone and stopDtmfTone, after the hold, merge and swap
        // requests in click order; the list must match exactly.
        assertEquals(List.of("holdCall", "mergeConference", "swapConference", "playDtmfTone", "stopDtmfTone"), telecom);
    }

    @Test
    public void notificationActionsWork() {
        Call ringing = newCall(Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING, 64);
        service.onCallAdded(ringing);
        // Answer is found by its title on the ringing call's notification, and its tap reaches
        // telecom as answerCall and nothing else.
        tap(action("Answer"));
        assertEquals(List.of("answerCall"), telecom);

        // The call becomes ACTIVE, so the notification offers in-call actions instead of Answer.
        setState(ringing, Call.STATE_ACTIVE, Call.Details.DIRECTION_INCOMING, 64);
        tap(action("Mute"));
        assertTrue(service.getCallAudioState().isMuted());
        // Feeding the state back rebuilds the notification, so its Mute action is now titled
        // Unmute; action("Unmute") depends on this.
        service.onCallAudioStateChanged(service.getCallAudioState());
        tap(action("Unmute"));
        assertFalse(service.getCallAudioState().isMuted());
        tap(action("Speaker"));
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        service.onCallAudioStateChanged(service.getCallAudioState());
        tap(action("Speaker off"));
        // Turning the speaker off leaves some other route; only "not speaker" is checked.
        assertNotEquals(CallAudioState.ROUTE_SPEAKER, service.getCallAudioState().getRoute());
        tap(action("Hang up"));
        assertEquals("disconnectCall", telecom.get(telecom.size() - 1));
    }

    @Test
    public void addCallOpensTheDialPadOnce() {
        service.onCallAdded(newCall(Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING, 0));
        // Built without an intent; the active call is already known to the service.
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class).setup();
        // Drops the CallActivity start queued by onCallAdded, so the next read is the dial pad's
        // start.
        shadowOf(app).clearNextStartedActivities();
        screen.get().binding.callActions.buttons.addCallButton.performClick();
        assertEquals(DialPadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The screen is made again (e.g. turned): the same event does not open the dial pad again.
        screen.recreate();
        // Idling lets any events replayed to the new screen run before the queue is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationFollowsTheCallThatRemains() {
        service.onCallAdded(newCall(Call.STATE_HOLDING, Call.Details.DIRECTION_OUTGOING, 1));
        Call second = newCall(Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING, 1);
        // With one call held and one active, the notification shows the active second call's
        // number.
        service.onCallAdded(second);
        assertEquals("5551232", title());
        // The state goes to DISCONNECTED before onCallRemoved, in the order telecom uses.
        setState(second, Call.STATE_DISCONNECTED, Call.Details.DIRECTION_OUTGOING, 1);
        service.onCallRemoved(second);
        // Idling lets the notification be rebuilt for the remaining held call, 5551231.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5551231", title());
    }

    private String title() {
        // Title text of the most recent foreground notification.
        return shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void simIsChosenWhenTelecomAsksForOne() {
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim1");
        // Registered with the label "SIM 1", which the choice dialog shows.
        app.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").build());
        Call call = newCall(Call.STATE_SELECT_PHONE_ACCOUNT, Call.Details.DIRECTION_OUTGOING, 0);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList(Call.AVAILABLE_PHONE_ACCOUNTS, new ArrayList<>(List.of(sim)));
        // AVAILABLE_PHONE_ACCOUNTS is written into the details' intent extras by reflection; the
        // dialog offers the accounts listed there.
        ReflectionHelpers.setField(call.getDetails(), "mIntentExtras", extras);
        service.onCallAdded(call);
        openScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first radio button has view id 0.
        RadioButton choice = dialog.findViewById(0);
        assertEquals("SIM 1", choice.getText().toString());
        choice.performClick();
        // Picking the SIM answers telecom with phoneAccountSelected and no other request.
        assertEquals(List.of("phoneAccountSelected"), telecom);
    }

    @Test
    public void callEndedByAnErrorIsReportedOverOtherApps() {
        // Overlay permission is granted so the error can be shown over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        Call call = newCall(Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING, 0);
        service.onCallAdded(call);
        // Only the disconnect cause is replaced: an ERROR with the label "No network" and a
        // description.
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder(call.getDetails())
                .setDisconnectCause(new DisconnectCause(DisconnectCause.ERROR, "No network", "Out of service", "")).build());
        // Removing a call that ended with an ERROR cause shows an AlertDialog of the overlay
        // window type, titled with the cause's label.
        service.onCallRemoved(call);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);
        assertEquals("No network", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void bubbleShowsWhileTheCallScreenIsHidden() {
        // Overlay permission lets the bubble window be added.
        ShadowSettings.setCanDrawOverlays(true);
        Call call = newCall(Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING, 0);
        service.onCallAdded(call);
        shadowOf(Looper.getMainLooper()).idle();
        // overlayView.view is the bubble's root view; being attached to a window means it is on
        // screen.
        View bubble = service.overlayView.view;
        assertTrue(bubble.isAttachedToWindow());

        // A tap on the bubble opens the call screen; while it shows, the bubble is gone.
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same spot, 50 ms apart, are sent as one tap.
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Setting up the screen resumes it, and that removes the bubble.
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class).setup();
        assertFalse(bubble.isAttachedToWindow());
        // Pausing and stopping the screen brings the bubble back while the call lasts.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.overlayView.view.isAttachedToWindow());

        // The call ends: the bubble goes.
        setState(call, Call.STATE_DISCONNECTED, Call.Details.DIRECTION_INCOMING, 0);
        service.onCallRemoved(call);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the call is removed, the bubble is detached.
        assertFalse(service.overlayView.view.isAttachedToWindow());
    }
}

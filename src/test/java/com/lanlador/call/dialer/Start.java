/*
 * Plays a phone around the app under Robolectric. It seeds contacts and the call log, launches one
 * entry intent, then repeats turns until nothing changes. Each turn runs the main looper and the
 * app's background pool, plays any screen the app started, finishes screens and taps the listed
 * buttons. At the end it prints the texts shown and writes a PNG. Its own back stack holds one
 * ActivityController per screen, top at the head: launch pushes, and finishTop pops and hands the
 * result down. A proxy adapter bound into CallService plays telecom, while calls and audio hold
 * its current state.
 */
package com.lanlador.call.dialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.services.CallService;
import com.suddenh4x.ratingdialog.AppRatingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.Dispatcher;

/**
 * The start command (README): starts the app under Robolectric as Android does and shows where it
 * ends. Not part of the test run (surefire excludes it); run it with
 * {@code mvn -q test -Dtest=Start [-Dstart=...] [-Danswer=yes|no] [-Dtap=...] [-Dcontacts=...] [-Dcalls=...]
 * [-Dincoming=NUMBER] [-Ddays=N] [-Dshot=FILE.png]}.
 * <ul>
 * <li>start: empty = the launcher (SplashActivity); an intent "ACTION [DATA]" such as
 * "DIAL tel:123" (short actions mean android.intent.action.*); or an activity class
 * (".view.ui.main.MainActivity" is relative to the app package).</li>
 * <li>answer: how the user answers the system's dialogs (runtime permissions, the dialer role, the
 * draw-over-apps setting): yes (default) or no.</li>
 * <li>tap: the buttons the user taps, each once when it shows (on the screen, its dialog or popup menu),
 * in order (e.g. "btn_agree,btn_set_as,btn_set_as" goes through the onboarding pages): by id name
 * ("button1" = a dialog's android:id/button1), else by shown text (a list choice or menu entry, e.g.
 * "itemThemeMode,Dark"); "id=text" types the text into that field instead.</li>
 * <li>contacts, calls: what the phone already holds, put in before the app starts: contacts
 * "Alice=5550100*,Bob=5550111;5550112" (numbers split by ';', a trailing * = starred) and call log
 * entries "5550100:missed,5550111:in:65" (NUMBER:in|out|missed|rejected|blocked[:SECONDS]), minutes
 * apart, the last one now.</li>
 * <li>incoming: once the app has settled, telecom hands a ringing call from this number to the
 * app's CallService. Calls the app places (ACTION_CALL) are handed to it as dialing calls too, which
 * the far end picks up a moment later.</li>
 * <li>shot: where the PNG of the final screen goes (default target/start.png).</li>
 * </ul>
 * Only those system dialogs and telecom's part in calls are played here (telecom answers, holds, ends,
 * mutes and routes calls as the app asks it); everything else is the app's own flow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    /**
     * push and peek work on the deque's head, so the head is the top screen and index 1 is the
     * screen just below it.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /**
     * Any value other than exactly "no" counts as yes, so "No" also means yes.
     */
    private final boolean yes = !"no".equals(System.getProperty("answer", "yes"));
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();
    /**
     * tap consumes this queue from the front, one entry per action; settle keeps waiting while
     * entries remain.
     */
    private final Deque<String> taps = new ArrayDeque<>(list("tap"));
    /**
     * Created on the first call and reused by every later call, so all calls share one service and
     * one adapter.
     */
    private CallService inCall; // bound by telecom while a call is on
    private IInCallService telecom; // how telecom tells it of calls
    private final Map<String, ParcelableCall> calls = new HashMap<>(); // telecom's calls by id
    private CallAudioState audio = new CallAudioState(false, CallAudioState.ROUTE_EARPIECE, 0); // and its audio

    /**
     * requestCode is -1 for a screen nobody waits on; with 0 or more, finishTop hands the finished
     * screen's result to the one below.
     */
    private record Screen(ActivityController<? extends Activity> controller, int requestCode) {
        Activity activity() {
            return controller.get();
        }
    }

    /** A comma-separated system property as its items. */
    private static List<String> list(String property) {
        // For example, " a , b ,c" yields [a, b, c]. An unset or blank property gives an empty
        // list, not a list holding one empty string.
        String value = System.getProperty(property, "").trim();
        return value.isEmpty() ? List.of() : List.of(value.split("\\s*,\\s*"));
    }

    @Test
    public void start() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // a phone's clock is at today, not 1970
        // The host's content providers that Robolectric lacks (stand-ins in stubs/).
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        // A phone offers the dialer role.
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        // The seeding runs before launch, so the app's first queries already see the contacts and
        // calls.
        deviceData(RuntimeEnvironment.getApplication().getContentResolver());
        String days = System.getProperty("days", "").trim(); // the app first started that many days ago
        // For example, days=3 stores now minus 259,200,000 ms. A value that is not a whole number
        // makes parseLong throw and stops the run.
        if (!days.isEmpty()) AppRatingPrefs.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("timestamp", System.currentTimeMillis() - Long.parseLong(days) * 86_400_000L).commit();
        // A phone has a mail app.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // The mail activity gets a SENDTO filter with the DEFAULT category and the mailto scheme.
        // Implicit resolution requires DEFAULT, so a mailto compose intent resolves to this
        // activity. In started, it then counts as something outside the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        android.content.IntentFilter mailto = new android.content.IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, mailto);

        // -1 means the entry screen was not started for a result.
        launch(entryIntent(System.getProperty("start", "")), -1);
        settle();
        String incoming = System.getProperty("incoming", "").trim();
        if (!incoming.isEmpty()) {
            // The ringing call comes only after the first settle, so the app has finished starting
            // when telecom hands it over.
            call(incoming, Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
            settle();
        }
        // The loop runs at most three rounds and stops once no call is active. Each round waits a
        // real second and moves the looper one second, so an ongoing call can show up to about
        // three seconds of counted time.
        for (int i = 0; i < 3 && calls.values().stream().anyMatch(c -> c.getState() == Call.STATE_ACTIVE); i++) {
            Thread.sleep(1000); // a call on goes on for a few seconds, its time counted by the app's tick
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        report(System.getProperty("shot", "target/start.png"));
    }

    /**
     * Each loop turn is one advance. A turn that acts resets the idle count. An idle turn ends the
     * loop when no taps remain; otherwise it sleeps 300 ms, and the eleventh idle turn in a row
     * ends it after about 3 s of sleeping. An empty stack means the app closed, and at most 100
     * turns run.
     */
    private void settle() throws Exception {
        // the app and the user's answers go on until nothing more happens; a button still to tap is
        // waited for a while (the app may still be loading in the background)
        for (int step = 0, waits = 0; step < 100 && !stack.isEmpty(); step++) {
            if (advance()) waits = 0;
            else if (taps.isEmpty() || ++waits > 10) break;
            else Thread.sleep(300);
        }
    }

    /** What a phone already holds: contacts "Name=NUMBER;NUMBER[*]" (* = starred), calls "NUMBER:TYPE[:SECONDS]". */
    private static void deviceData(ContentResolver resolver) {
        for (String contact : list("contacts")) {
            // The star is tested on the original entry and stripped before splitting. With limit
            // 2, only the first '=' separates the name. An entry with no '=' fails when entry[1]
            // is read.
            String[] entry = contact.replaceAll("\\*$", "").split("=", 2);
            ContentValues raw = new ContentValues();
            raw.put(RawContacts.STARRED, contact.endsWith("*") ? 1 : 0);
            // The raw contact row comes first; its id ties the name row and each phone row to the
            // same contact.
            long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, raw));
            ContentValues name = row(id, StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME, entry[0]);
            // For example, "Mary Ann Lee" is stored with given name "Mary" and family name "Ann
            // Lee".
            String[] parts = entry[0].split(" ", 2); // the given and family names, as a contacts app stores them
            name.put(StructuredName.GIVEN_NAME, parts[0]);
            if (parts.length > 1) name.put(StructuredName.FAMILY_NAME, parts[1]);
            resolver.insert(Data.CONTENT_URI, name);
            // "Bob=5550111;5550112" gives Bob two separate mobile phone rows.
            for (String number : entry[1].split(";")) {
                ContentValues phone = row(id, Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, number);
                phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
                resolver.insert(Data.CONTENT_URI, phone);
            }
        }
        List<String> calls = list("calls");
        for (int i = 0; i < calls.size(); i++) {
            // "5550111:in:65" splits into number, type and seconds. Without a seconds part, the
            // duration is 0.
            String[] call = calls.get(i).split(":");
            ContentValues row = new ContentValues();
            row.put(CallLog.Calls.NUMBER, call[0]);
            // in=1, out=2, missed=3, voicemail=4, rejected=5, blocked=6 as CallLog.Calls numbers them
            row.put(CallLog.Calls.TYPE, List.of("in", "out", "missed", "voicemail", "rejected", "blocked").indexOf(call[1]) + 1);
            row.put(CallLog.Calls.DURATION, call.length > 2 ? Long.parseLong(call[2]) : 0);
            // With three entries, the dates are now minus 600,000 ms, now minus 300,000 ms and
            // now.
            row.put(CallLog.Calls.DATE, System.currentTimeMillis() - (calls.size() - 1 - i) * 300_000L);
            // Contacts are inserted before any call rows, so this lookup can match a seeded number
            // and store its display name on the log row.
            try (Cursor known = resolver.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(call[0])),
                    new String[]{PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (known.moveToFirst()) row.put(CallLog.Calls.CACHED_NAME, known.getString(0)); // as telecom logs a known caller
            }
            resolver.insert(CallLog.Calls.CONTENT_URI, row);
        }
    }

    /**
     * Builds one Data row that belongs to the given raw contact, with its mime type and a single
     * value column.
     */
    private static ContentValues row(long rawContactId, String mimeType, String column, String value) {
        ContentValues row = new ContentValues();
        row.put(Data.RAW_CONTACT_ID, rawContactId);
        row.put(Data.MIMETYPE, mimeType);
        row.put(column, value);
        return row;
    }

    /** Telecom hands a call to the app's InCallService (binding it first); a ringing one shows full screen. */
    private void call(String number, int state, int direction) throws Exception {
        System.out.println("[start] telecom: " + (state == Call.STATE_RINGING ? "incoming call from " : "outgoing call to ") + number);
        // The first call binds the service. Later calls reuse inCall and the same adapter.
        if (inCall == null) {
            inCall = Robolectric.buildService(CallService.class).create().get();
            ReflectionHelpers.setField(inCall, "mPhone", null); // Robolectric's placeholder, which would refuse telecom's adapter
            // onBind with the InCallService interface action returns the service's binder;
            // asInterface gives the object that addCall, updateCall and the adapter go through.
            telecom = IInCallService.Stub.asInterface(inCall.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
            // The adapter is a dynamic proxy. Every method the app calls on telecom is logged, and
            // only those named below change state; all others do nothing and return null.
            telecom.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                        System.out.println("[start] telecom is asked to " + method.getName());
                        switch (method.getName()) { // as a phone's telecom does it
                            // Answer and unhold both go through update, which sets the connect
                            // time only the first time a call becomes active.
                            case "answerCall", "unholdCall" -> update((String) args[0], Call.STATE_ACTIVE);
                            case "holdCall" -> update((String) args[0], Call.STATE_HOLDING);
                            case "disconnectCall", "rejectCall", "rejectCallWithReason" -> update((String) args[0], Call.STATE_DISCONNECTED);
                            // Mute keeps the current route, and setAudioRoute keeps the current
                            // mute state, so each changes just its own part.
                            case "mute" -> audio((Boolean) args[0], audio.getRoute());
                            case "setAudioRoute" -> audio(audio.isMuted(), (Integer) args[0]);
                        }
                        return null;
                    }));
        }
        // The id is "TC@" plus the number, so a second call from the same number replaces the
        // first entry in calls. update drops those three characters when logging.
        String id = "TC@" + number;
        // Each call is built as holdable and mutable, with empty child and conferenceable lists
        // set explicitly.
        calls.put(id, new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state).setCallDirection(direction)
                .setHandle(Uri.fromParts("tel", number, null)).setChildCallIds(List.of()).setConferenceableCallIds(List.of())
                .setCapabilities(Call.Details.CAPABILITY_HOLD | Call.Details.CAPABILITY_MUTE)
                .createParcelableCall());
        // The looper is idled after addCall so the app has handled the call, and posted its
        // notification, before the checks below.
        telecom.addCall(calls.get(id));
        shadowOf(Looper.getMainLooper()).idle();
        if (state == Call.STATE_DIALING) { // the far end picks up a moment later
            // The delay runs on the looper clock, and advance moves that clock 2 s per turn, so a
            // dialing call becomes active during the second turn.
            new Handler(Looper.getMainLooper()).postDelayed(() -> update(id, Call.STATE_ACTIVE), 3000);
        }
        Notification shown = shadowOf(inCall).getLastForegroundNotification();
        // If the app's foreground notification for a ringing call carries a full screen intent,
        // its saved intent is launched as a new screen. A notification without one opens nothing.
        if (state == Call.STATE_RINGING && shown != null && shown.fullScreenIntent != null) {
            launch(shadowOf(shown.fullScreenIntent).getSavedIntent(), -1);
        }
    }

    /** Telecom's call changes state and tells the app (an active call counts its time from now). */
    private void update(String id, int state) {
        ParcelableCall old = calls.get(id);
        // The connect time is set only on the first switch to active. For example, hold then
        // unhold keeps the original start, so the app's timer carries on. A disconnected call gets
        // a LOCAL cause; every other state clears it.
        calls.put(id, ParcelableCall.ParcelableCallBuilder.fromParcelableCall(old).setState(state)
                .setConnectTimeMillis(state == Call.STATE_ACTIVE && old.getConnectTimeMillis() == 0 ? System.currentTimeMillis() : old.getConnectTimeMillis())
                .setDisconnectCause(state == Call.STATE_DISCONNECTED ? new DisconnectCause(DisconnectCause.LOCAL) : null)
                .createParcelableCall());
        // stateToString is called by reflection, and its name is printed in lower case, for
        // example "active".
        System.out.println("[start] telecom: call with " + id.substring(3) + " "
                + ReflectionHelpers.callStaticMethod(Call.class, "stateToString", ClassParameter.from(int.class, state)).toString().toLowerCase());
        try {
            telecom.updateCall(calls.get(id));
        } catch (RemoteException e) {
            // The RemoteException is rethrown unchecked because update also runs inside the
            // Handler's Runnable, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** Telecom mutes or routes the audio (earpiece or speaker) and tells the app. */
    private void audio(boolean muted, int route) throws RemoteException {
        // Earpiece and speaker are always reported as the supported routes, whatever route was
        // asked for.
        audio = new CallAudioState(muted, route, CallAudioState.ROUTE_EARPIECE | CallAudioState.ROUTE_SPEAKER);
        System.out.println("[start] telecom: " + audio);
        telecom.onCallAudioStateChanged(audio);
    }

    /**
     * Turns the start property into an intent. Empty gives the launcher intent. Anything starting
     * with '.' or containing "Activity" is taken as a class name. Anything else is an action plus
     * optional data: "DIAL tel:123" becomes android.intent.action.DIAL with data tel:123, and an
     * action containing a dot is kept whole.
     */
    private Intent entryIntent(String start) {
        start = start.trim();
        if (start.isEmpty()) { // the manifest's one launcher entry, SplashActivity
            return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (start.startsWith(".") || start.contains("Activity")) {
            String cls = start.startsWith(".") ? pkg + start : start;
            return new Intent().setClassName(pkg, cls);
        }
        String[] parts = start.split("\\s+", 2);
        String action = parts[0].contains(".") ? parts[0] : "android.intent.action." + parts[0];
        Intent intent = new Intent(action);
        if (parts.length > 1) intent.setData(Uri.parse(parts[1]));
        return intent;
    }

    /** The app's enabled activity that would take this intent, or null. */
    private ActivityInfo resolve(Intent intent) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // An explicit intent must name this app's package and a component that is enabled, either
        // set enabled at run time or left at default with the manifest enabled. A component the
        // app disabled is therefore not launched.
        if (intent.getComponent() != null) {
            if (!pkg.equals(intent.getComponent().getPackageName())) return null;
            ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
            int state = pm.getComponentEnabledSetting(intent.getComponent());
            boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && info.enabled);
            return enabled ? info : null;
        }
        // Implicit intents are limited to this package. A launcher intent is matched without
        // MATCH_DEFAULT_ONLY; any other must match a filter with the DEFAULT category, as
        // startActivity requires.
        Intent own = new Intent(intent).setPackage(pkg);
        android.content.pm.ResolveInfo ri = pm.resolveActivity(own,
                intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0 : PackageManager.MATCH_DEFAULT_ONLY);
        return ri != null ? ri.activityInfo : null;
    }

    /**
     * The order follows Android: the current top pauses, the new screen is created and resumed by
     * setup, and only then does the screen below stop.
     */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        ActivityInfo info = resolve(intent);
        if (info == null) {
            System.out.println("[start] no activity of the app takes " + intent);
            return;
        }
        // The target names info.name, which may be an activity-alias, while the class built is the
        // alias's targetActivity when there is one.
        Intent target = new Intent(intent).setComponent(new ComponentName(pkg, info.name));
        if (!stack.isEmpty()) stack.peek().controller.pause();
        Class<? extends Activity> cls = (Class<? extends Activity>)
                Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
        System.out.println("[start] -> " + info.name.replace(pkg, "") + " " + describe(intent));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, target);
        stack.push(new Screen(controller, requestCode));
        controller.setup();
        if (stack.size() > 1) {
            // Index 1 of the deque is the screen right under the new top.
            Screen below = (Screen) stack.toArray()[1];
            // A finishing screen is not stopped here; it stays on the stack and is finished by
            // finishTop once it is on top again.
            if (!below.activity().isFinishing()) below.controller.stop();
        }
    }

    /** One turn: run the main looper until the app's background work has ended, then play what the top screen asked for. */
    private boolean advance() throws Exception {
        // idleFor moves the looper clock 2 s, so work posted up to 2 s ahead runs in every turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reads the app's background pool from Dispatcher's static field by reflection.
        ThreadPoolExecutor background = ReflectionHelpers.getStaticField(Dispatcher.class, "BACKGROUND");
        for (int i = 0, quiet = 0; i < 500 && quiet < 3; i++) { // loaders (Dispatcher.runInBackground) post their results
            Thread.sleep(10);
            // Three checks in a row, 10 ms apart, must find no running task and an idle looper;
            // any busy check resets quiet to 0. After 500 checks, about 5 s, the turn goes on
            // regardless.
            quiet = background.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screen top = stack.peek();
        Activity activity = top.activity();
        draw(activity.getWindow().getDecorView()); // a frame, so scrolls and animations end
        // Only one started activity is played per turn; any further one is handled on the next
        // turn.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next != null) {
            return started(next);
        }
        // Finishing is checked after starts, so an activity that starts another and then finishes
        // has the new screen pushed above it first.
        if (activity.isFinishing()) {
            finishTop();
            return true;
        }
        // Tapping happens only in a turn where nothing else happened.
        return tap(activity);
    }

    /**
     * The user taps the next listed button if it shows: by id name ("button1" = android:id/button1) or else by its
     * shown text, on the screen or in a window over it (a dialog, a popup menu).
     */
    private boolean tap(Activity activity) {
        // Returning false with no taps left lets settle stop on the next idle turn.
        if (taps.isEmpty()) return false;
        if (taps.peek().equals("back")) { // the system's back button
            System.out.println("[start] user presses " + taps.pop());
            activity.onBackPressed();
            return true;
        }
        // For example, "name=Bob" gives the id name "name" and the text "Bob".
        String[] step = taps.peek().split("=", 2); // "id=text": the user types text into that field
        // The app's ids are searched before android's. Id 0 means neither defines the name, so the
        // entry is matched by shown text.
        int id = activity.getResources().getIdentifier(step[0], "id", pkg);
        if (id == 0) id = activity.getResources().getIdentifier(step[0], "id", "android");
        // the windows over the screen (popup menus, dialogs) first: its latest dialog, which may have come before the screen
        List<View> windows = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's window is appended last, so it is searched before any other window.
        if (dialog != null && dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        View view = null;
        // The search runs from the newest window down to this activity's own window. Windows of
        // screens underneath are never searched.
        for (int i = windows.size() - 1; view == null && i >= windows.indexOf(activity.getWindow().getDecorView()); i--) {
            view = findShown(windows.get(i), id, step[0]);
        }
        // The fallback by id searches only the activity's own view tree, and scrolledTo still
        // requires the view to be shown.
        if (view == null && id != 0) view = activity.findViewById(id);
        view = scrolledTo(view);
        if (view == null) return false;
        // Typing sets the text directly, with no key events. The named view must be a TextView.
        if (step.length > 1) {
            System.out.println("[start] user types \"" + step[1] + "\" into " + step[0]);
            taps.pop();
            ((TextView) view).setText(step[1]);
            return true;
        }
        System.out.println("[start] user taps " + taps.pop());
        // a finger on the middle of what shows of it: the view under it that takes clicks gets the tap
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP are 50 ms apart, well under the long-press timeout, so the view sees a
        // click.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** The user scrolls a view below or partly below the screen's edge into view. */
    private static View scrolledTo(View view) {
        if (view == null || !view.isShown()) return null;
        // The true argument asks for an immediate scroll with no animation, so the next line
        // already sees the new position.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // A view still entirely off screen after the scroll counts as not found.
        return view.getGlobalVisibleRect(new android.graphics.Rect()) ? view : null;
    }

    /**
     * Depth-first search that returns the first match in child order. A hidden subtree, or one
     * entirely off screen, is skipped with all its children.
     */
    private static View findShown(View view, int id, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        // When an id is given, the text is ignored. Otherwise any TextView with exactly that text
        // matches; buttons and list entries are TextViews.
        if (id != 0 ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An activity the app started: its own screen, or a system screen that the user answers. */
    private boolean started(ShadowActivity.IntentForResult next) throws Exception {
        Intent intent = next.intent;
        // String.valueOf turns a null action into the text "null", which matches none of the cases
        // below.
        String action = String.valueOf(intent.getAction());
        Activity activity = stack.peek().activity();
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            answerPermissions(activity, shadowOf(activity).getLastRequestedPermission());
        } else if (resolve(intent) != null) {
            launch(intent, next.requestCode);
        } else if (action.equals("android.app.role.action.REQUEST_ROLE")) {
            System.out.println("[start] system: dialer role request, user answers " + (yes ? "yes" : "no"));
            if (yes) {
                // On yes, the role is granted before the result is delivered, so the app's result
                // handling already sees the role held.
                shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
            } else {
                // the user reads the system dialog before refusing
                Thread.sleep(1100);
            }
            systemReturn(next, yes ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        } else if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            System.out.println("[start] system: draw over other apps setting, user turns it " + (yes ? "on" : "off"));
            ShadowSettings.setCanDrawOverlays(yes);
            // The result is RESULT_CANCELED whatever the answer, so the app can learn the answer
            // only by checking the overlay setting itself.
            systemReturn(next, Activity.RESULT_CANCELED);
        } else if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            System.out.println("[start] system: app settings, user " + (yes ? "allows the permissions" : "changes nothing"));
            if (yes) grantAll(activity);
            systemReturn(next, Activity.RESULT_CANCELED);
        } else if (action.equals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)) {
            System.out.println("[start] system: default apps, user " + (yes ? "picks this app as phone app" : "changes nothing"));
            if (yes) shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
            systemReturn(next, Activity.RESULT_CANCELED);
        } else if (action.equals(Intent.ACTION_CALL)) {
            // The scheme-specific part of tel:5550100 is 5550100. The outgoing call starts in the
            // dialing state and is picked up later.
            call(intent.getData().getSchemeSpecificPart(), Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING);
        } else {
            System.out.println("[start] the app opened something outside it: " + describe(intent));
        }
        // Any started activity counts as progress, even one that was only logged.
        return true;
    }

    /** The user comes back from a system screen: the result (if asked for) and a resume. */
    private void systemReturn(ShadowActivity.IntentForResult next, int resultCode) {
        // Pause, result, then resume, as when a user comes back from another app. A result is
        // delivered only when the app asked for one with a request code of 0 or more.
        Screen top = stack.peek();
        top.controller.pause();
        if (next.requestCode >= 0) shadowOf(top.activity()).callOnActivityResult(next.requestCode, resultCode, null);
        top.controller.resume();
    }

    private void grantAll(Activity activity) throws Exception {
        // Grants every permission the manifest requests, whichever of them the app was asking
        // about.
        String[] requested = activity.getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);
    }

    private void answerPermissions(Activity activity, ShadowActivity.PermissionsRequest request) {
        System.out.println("[start] system: permission " + String.join(", ", request.requestedPermissions)
                + ", user answers " + (yes ? "allow" : "deny"));
        // All permissions in one request get the same answer.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Permissions are granted before the result is dispatched, so a permission check inside
        // the app's callback already sees them granted.
        if (yes) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        Screen top = stack.peek();
        top.controller.pause();
        // as the system hands the answer back: this also ends the request, so the activity may ask again
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // dispatchRequestPermissionsResult is not public, so it is called by reflection with the
        // system's result intent.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        top.controller.resume();
    }

    /** The top activity finished: its result goes to the one below, which comes back. */
    private void finishTop() {
        // The finishing screen pauses first, and the one below restarts, gets the result and
        // resumes. Only then is the finished one stopped and destroyed, as on Android.
        Screen done = stack.pop();
        done.controller.pause();
        ShadowActivity finished = shadowOf(done.activity());
        Screen below = stack.peek();
        // below is null when the last screen finished, which leaves the stack empty and ends
        // settle. A finishing screen below is not restarted; a later turn pops it in turn.
        if (below != null && !below.activity().isFinishing()) {
            below.controller.restart();
            if (done.requestCode >= 0) {
                shadowOf(below.activity()).callOnActivityResult(done.requestCode,
                        finished.getResultCode(), finished.getResultIntent());
            }
            below.controller.resume();
        }
        done.controller.stop().destroy();
        System.out.println("[start] <- " + done.activity().getClass().getSimpleName() + " finished"
                + (done.requestCode >= 0 ? " with result " + finished.getResultCode() : ""));
    }

    private void report(String shot) throws Exception {
        // An empty stack means every screen finished, so there is nothing to print or draw.
        if (stack.isEmpty()) {
            System.out.println("[start] the app closed");
            return;
        }
        Activity activity = stack.peek().activity();
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        // Texts are listed in view-tree order, first the screen, then the dialog, then overlay
        // windows.
        collectTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog " + dialog.getClass().getSimpleName() + "]");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        // windows the app puts over other apps (the call bubble), where the app placed them
        List<View> bubbles = new ArrayList<>();
        // Only windows of type TYPE_APPLICATION_OVERLAY that are shown count as drawn over other
        // apps.
        for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams params
                    && params.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY && window.isShown()) {
                bubbles.add(window);
                texts.add("[over other apps]");
                collectTexts(window, texts);
            }
        }
        for (String text : texts) System.out.println("  " + text);
        String toast = ShadowToast.getTextOfLatestToast(); // the app reports results such as "number blocked" by toast
        if (toast != null) System.out.println("[toast] " + toast);

        Bitmap bitmap = draw(root);
        Canvas canvas = new Canvas(bitmap);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // The dialog goes over a half-transparent black scrim and is centred on the bitmap
            // rather than placed where its window sits.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        for (View bubble : bubbles) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
            canvas.save();
            // Each overlay is drawn at its layout x and y offsets from the top-left corner.
            canvas.translate(params.x, params.y);
            bubble.draw(canvas);
            canvas.restore();
        }
        // Missing parent folders are made so the default target/start.png works on a clean
        // checkout.
        new java.io.File(shot).getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + new java.io.File(shot).getAbsolutePath());
    }

    private static Bitmap draw(View root) {
        // The size is at least 1x1 because createBitmap rejects a zero width or height, for
        // example for a view not yet laid out. advance draws only to make a frame happen and drops
        // the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree. A TextView entirely off screen is skipped, but
        // its children are still walked.
        if (!view.isShown()) return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; EditTexts count as TextViews, so typed text is listed too.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder();
        if (intent.getAction() != null) s.append(intent.getAction());
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        if (intent.hasExtra(Intent.EXTRA_TEXT)) s.append(" \"").append(intent.getStringExtra(Intent.EXTRA_TEXT)).append('"');
        // For example, SENDTO to mailto: with the text "hi" gives android.intent.action.SENDTO
        // mailto: "hi". trim removes the leading space left when there is no action.
        return s.toString().trim();
    }
}

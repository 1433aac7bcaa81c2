/*
 * Runs MainActivity's recents page and CallDetailsActivity against Robolectric's call-log,
 * blocked-number and contacts providers, seeded in setUp with four calls counted back from noon
 * today. It checks grouping, filters, search, row actions and the formatting helpers. Tests read
 * rows from the adapter's current list, summed up by rows as "# header" or "number+extra calls",
 * and bind single rows with bindRow to click their buttons. Blocking, unblocking and deleting
 * finish off the main thread, so those checks go through await, which polls while draining the
 * main looper. Permissions and the held dialer role are granted up front, and single tests revoke
 * them to reach the placeholder and toast paths.
 */
package com.lanlador.call.dialer.recents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.call.CallDetailsActivity;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.CallDetailsAdapter;
import unnamed.CallLogUtils;
import unnamed.CallLogViewModel;
import unnamed.RecentCall;
import unnamed.RecentTypeMenuListener;

/** Jobs 6-10: the recents page in MainActivity over the call-log stand-in, and the call details screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecentsTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;
    private Context context;
    /**
     * Noon today in milliseconds; every seeded call time is counted back from it.
     */
    private long now;

    @Before
    public void setUp() {
        // Providers are installed so that the app's queries, inserts and deletes through content
        // resolvers reach real tables.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        RoleManager roles = context.getSystemService(RoleManager.class);
        // The dialer role is made available and held, which the block action checks.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_DIALER);
        // noon today (on the host's clock, which the framework's "today" reads) keeps "an hour ago" on the same day
        java.util.Calendar noon = java.util.Calendar.getInstance();
        noon.setTimeInMillis(ShadowSystem.currentTimeMillis());
        noon.set(java.util.Calendar.HOUR_OF_DAY, 12);
        // Minutes and seconds keep their current values; only the hour is set to 12.
        now = noon.getTimeInMillis();
        // The two 5550100 calls are one hour apart with no other call between them, so they form
        // one grouped row.
        call("5550100", now - HOUR, 65, CallLog.Calls.INCOMING_TYPE);
        call("5550100", now - 2 * HOUR, 0, CallLog.Calls.MISSED_TYPE);
        // 3725 seconds is 1h 2m 5s.
        call("5550200", now - 3 * HOUR, 3725, CallLog.Calls.OUTGOING_TYPE);
        // 30 hours before noon is 06:00 the day before, which gives a second date header.
        call("5550300", now - 30 * HOUR, 10, CallLog.Calls.BLOCKED_TYPE);
    }

    /**
     * DATE is in milliseconds and DURATION in seconds, as CallLog.Calls defines them.
     */
    private void call(String number, long date, int duration, int type) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.TYPE, type);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    private void contact(String given, String number) {
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.STARRED, 0);
        // The raw contact id from the returned uri ties the name row and the phone row to one
        // contact.
        long id = Long.parseLong(context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
        ContentValues name = new ContentValues();
        name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        name.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.GIVEN_NAME, given);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        phone.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, number);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of a 10 ms sleep and a looper drain, about three seconds, since
        // background work posts its result to the main thread.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more after the loop, so a condition that is still false fails the test.
        assertTrue(condition.call());
    }

    private RecentFragment recents() {
        // Each call builds a new MainActivity, and the page is found among its fragments by type.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentFragment) {
                return (RecentFragment) fragment;
            }
        }
        throw new AssertionError("no recents page");
    }

    private static List<String> rows(RecentFragment fragment) {
        List<String> rows = new ArrayList<>();
        for (RecentCall row : fragment.getRecentAdapter().getCurrentList()) {
            // A header row prints as "# header", a call row as its number plus how many more calls
            // it groups, so "5550100+1" stands for two calls.
            rows.add(row.header != null ? "# " + row.header : row.phoneNumber + "+" + row.groupedCalls.size());
        }
        return rows;
    }

    /** Binds the call row at position and returns its view. */
    private static View bindRow(RecentFragment fragment, int position) {
        RecyclerView list = fragment.binding.recentList;
        // The holder is made for the row's own view type and bound off-screen, without laying out
        // the list.
        RecyclerView.ViewHolder holder = fragment.getRecentAdapter().createViewHolder(list, fragment.getRecentAdapter().getItemViewType(position));
        fragment.getRecentAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as a dialog or an activity start.
        idle();
    }

    /**
     * Clicks the positive button of the latest dialog, which must be an appcompat AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private int calls() {
        // Counts every call-log row, with no filter.
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private boolean blocked(String number) {
        // Matches the original number column exactly as stored.
        try (Cursor cursor = context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, null,
                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number}, null)) {
            return cursor.getCount() > 0;
        }
    }

    @Test
    public void listGroupsCallsUnderDateHeaders() {
        RecentFragment fragment = recents();
        // The header for the day before is built with the same formatter and date-format setting
        // the page uses, from a time in seconds.
        String yesterday = CallLogUtils.formatDate((int) ((now - 30 * HOUR) / 1000),
                unnamed.PreferencesHelper.getConfig(context).getDateFormat(), null);
        // The two 5550100 calls share one row, then comes 5550200, then the header for the day
        // before and the blocked call.
        assertEquals(List.of("# Today", "5550100+1", "5550200+0", "# " + yesterday, "5550300+0"), rows(fragment));
        View row = bindRow(fragment, 1);
        // The name shows the number with the count of calls in the group.
        assertEquals("5550100 (2)", ((TextView) row.findViewById(R.id.txtRecentName)).getText().toString());
        // The detail shows the latest call's 65 seconds.
        assertEquals("1m 5s", ((TextView) row.findViewById(R.id.txtRecentDetail2)).getText().toString());
        // Bound before the row heights are measured: the row keeps its own height.
        assertNotEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.findViewById(R.id.card_container).getLayoutParams().height);
        assertEquals(View.VISIBLE, fragment.binding.recentList.getVisibility());
    }

    @Test
    public void withoutCallLogAccessThePlaceholderAsksForIt() {
        // Denied before the page opens, so it starts on the placeholder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        RecentFragment fragment = recents();
        assertEquals(View.VISIBLE, fragment.binding.llPlaceHolders.getVisibility());
        assertEquals(context.getString(R.string.could_not_access_the_call_history), fragment.binding.recentPlaceholder.getText().toString());
        fragment.binding.recentAccess.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALL_LOG, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // The result is delivered by hand after granting, since no system dialog answers the
        // request.
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.VISIBLE, fragment.binding.recentList.getVisibility());
        // Five rows: two headers and three call rows.
        assertEquals(5, rows(fragment).size());
    }

    @Test
    public void filterByTypeAndSearchWithContactFallback() {
        contact("Alice", "5550999");
        RecentFragment fragment = recents();
        // btnOption leaves a single row with one call of 5550100, the missed call two hours back.
        fragment.binding.btnOption.performClick();
        idle();
        assertEquals(List.of("# Today", "5550100+0"), rows(fragment));
        View typeButton = fragment.binding.groupOfOption;
        // A touch DOWN and UP, not performClick, is what opens the type menu popup.
        typeButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        typeButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()); // the type menu
        // A new listener is built to reach the menu and pick call_outgoing through it; the choice
        // acts on the fragment passed in.
        RecentTypeMenuListener typeMenu = new RecentTypeMenuListener(fragment, fragment.requireContext());
        typeMenu.menu.performItemAction(typeMenu.menu.findItem(R.id.call_outgoing), 0);
        idle();
        assertEquals(List.of("# Today", "5550200+0"), rows(fragment));
        // The type filter leaves groupOfOption as the checked button.
        assertEquals(R.id.groupOfOption, fragment.binding.filterToggleGroup.getCheckedButtonId());
        fragment.binding.btnAll.performClick();
        idle();
        assertEquals(5, rows(fragment).size());

        // Number search matches the substring "0200" inside 5550200.
        fragment.binding.searchWrapper.searchInput.setText("0200");
        idle();
        assertEquals(List.of("# Today", "5550200+0"), rows(fragment));
        fragment.binding.searchWrapper.searchInput.setText("Alice");
        idle();
        // No call matches a name, so the contact list shows instead, holding Alice, whose number
        // has no calls.
        assertTrue(rows(fragment).isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.contactList.getVisibility());
        // One entry in the frequent adapter: the only contact inserted.
        assertEquals(1, fragment.getFrequentAdapter().getItemCount());
    }

    @Test
    public void rowActionsStartTheirScreens() {
        RecentFragment fragment = recents();
        // Position 2 is the row for 5550200.
        View row = bindRow(fragment, 2);
        click(row, R.id.btnMessage);
        Intent message = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:5550200", message.getDataString());
        click(row, R.id.btnDetails);
        Intent details = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(CallDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5550200", details.getStringExtra("phone"));
        click(row, R.id.btnAddContact);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());
        // A long press on the call button starts an ACTION_DIAL intent.
        row.findViewById(R.id.btnCall).performLongClick();
        idle();
        assertEquals(Intent.ACTION_DIAL, shadowOf(fragment.requireActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void blockUnblockAndDelete() throws Exception {
        RecentFragment fragment = recents();
        // Blocking 5550200 from its row asks for confirmation first.
        click(bindRow(fragment, 2), R.id.btnBlock);
        confirm();
        // The blocked-number insert finishes off the main thread, so it is awaited.
        await(() -> blocked("5550200"));
        await(() -> context.getString(R.string.contact_blocked).equals(ShadowToast.getTextOfLatestToast()));

        // 5550300 is marked blocked through the app's helper, so the block button on its row
        // unblocks.
        unnamed.PreferencesHelper.addBlockedNumber(context, "5550300");
        click(bindRow(fragment, 4), R.id.btnBlock); // a blocked call's row offers unblock
        confirm();
        await(() -> !blocked("5550300"));

        // the grouped row (two calls of 5550100) goes as a whole
        click(bindRow(fragment, 1), R.id.btnDelete);
        confirm();
        // Four seeded calls minus both calls of 5550100 leave two.
        await(() -> calls() == 2);
        await(() -> !rows(fragment).contains("5550100+1"));
    }

    @Test
    public void blockingNeedsTheDefaultDialerRole() {
        RecentFragment fragment = recents();
        // The role is removed after the page opens, so only the click's check sees it.
        shadowOf(context.getSystemService(RoleManager.class)).removeHeldRole(RoleManager.ROLE_DIALER);
        ShadowDialog.reset();
        click(bindRow(fragment, 2), R.id.btnBlock);
        // No confirmation dialog: the click stops at the role check and shows a toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(context.getString(R.string.must_make_default_dialer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callDetailsForANumberWithCallsAndOneWithout() {
        // createIntent carries the number whose calls the screen loads.
        CallDetailsActivity withCalls = Robolectric.buildActivity(CallDetailsActivity.class,
                CallDetailsActivity.CallDetailsIntents.createIntent(context, "5550100")).setup().get();
        idle();
        CallDetailsAdapter adapter = (CallDetailsAdapter) withCalls.binding.callHistoryList.getAdapter();
        // Both 5550100 calls are listed.
        assertEquals(2, adapter.getItemCount());
        CallDetailsAdapter.CallHolder holder = adapter.createViewHolder(withCalls.binding.callHistoryList, 0);
        adapter.bindViewHolder(holder, 0);
        // Row 0 is the newer call, the 65-second incoming one.
        assertEquals("1m 5s", holder.txtCallDuration.getText().toString());
        assertEquals(View.GONE, withCalls.binding.clPlaceHolders.getVisibility());
        RecyclerView list = withCalls.binding.callHistoryList;
        List<String> titles = new ArrayList<>();
        // A Canvas subclass records every drawText, so drawing decoration 1 over the list shows
        // which section titles it paints.
        list.getItemDecorationAt(1).onDrawOver(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                titles.add(text);
            }
        }, list, new RecyclerView.State());
        assertEquals(List.of(context.getString(R.string.today)), titles); // the first row's section title drawn once

        CallDetailsActivity none = Robolectric.buildActivity(CallDetailsActivity.class,
                CallDetailsActivity.CallDetailsIntents.createIntent(context, "5559999")).setup().get();
        idle();
        // A number with no calls shows the placeholder.
        assertEquals(View.VISIBLE, none.binding.clPlaceHolders.getVisibility());
        assertEquals(context.getString(R.string.no_previous_calls), none.binding.callLogPlaceholder.getText().toString());
    }

    @Test
    public void formattingAndGroupingRules() {
        // Zero seconds gives an empty string, not "0s".
        assertEquals("", CallLogUtils.formatDuration(0));
        assertEquals("59s", CallLogUtils.formatDuration(59));
        assertEquals("1m 5s", CallLogUtils.formatDuration(65));
        assertEquals("1h 2m 5s", CallLogUtils.formatDuration(3725));
        // The 24-hour format is switched on before the time of day is formatted.
        unnamed.PreferencesHelper.getConfig(context).prefs.edit().putBoolean("use_24_hour_format", true).apply();
        java.util.Calendar at = java.util.Calendar.getInstance();
        // Month 0 is January; only hour 15 and minute 7 matter to the result.
        at.set(2024, 0, 2, 15, 7);
        assertEquals("15:07", CallLogUtils.formatTimeOfDay((int) (at.getTimeInMillis() / 1000), context));

        CallLogViewModel model = new CallLogViewModel(context);
        ArrayList<RecentCall> calls = new ArrayList<>();
        // Call times below are in seconds, so now is divided by 1000; 86400 seconds back lands on
        // the day before.
        int today = (int) (now / 1000);
        calls.add(new RecentCall(1, "555", "", "", 0, today, 0, 1));
        calls.add(new RecentCall(2, "777", "", "", 0, today - 60, 0, 1));
        calls.add(new RecentCall(3, "555", "", "", 0, today - 120, 0, 1)); // not consecutive: own row
        calls.add(new RecentCall(4, "555", "", "", 0, today - 86400, 0, 1)); // other day: own row
        ArrayList<RecentCall> rows = model.groupCalls(calls);
        // Four calls make six rows: the today header, 555, 777, 555 again, a header for the day
        // before, and the day-old 555.
        assertEquals(6, rows.size());
        assertEquals(context.getString(R.string.today), rows.get(0).header);
        // The first 555 row groups nothing, since 777 comes between it and the next 555.
        assertTrue(rows.get(1).groupedCalls.isEmpty());
        assertTrue(rows.get(4).header != null);
        // matches tests the number against the query: "555" contains "55", and "777" does not.
        assertTrue(CallLogViewModel.matches(calls.get(0), "55"));
        assertFalse(CallLogViewModel.matches(calls.get(1), "55"));
    }
}

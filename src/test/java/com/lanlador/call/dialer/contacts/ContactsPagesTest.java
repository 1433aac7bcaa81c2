/*
 * Hosts FavoriteFragment or ContactsFragment alone in a minimal activity and checks the listed
 * rows, search filtering, section headers, and the call or open actions that row clicks trigger,
 * with contacts written straight into ContactsProvider2. The private addContact seeds a raw
 * contact with a starred flag, a name and any number of mobile numbers. await pumps the main
 * looper until the adapter count settles, and rowNames forces a layout and reads the visible names
 * in order. The last test bypasses the provider and feeds Contact objects to a ContactsAdapter
 * subclass to check the section labelling rule directly.
 */
package com.lanlador.call.dialer.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;
import com.lanlador.call.dialer.view.ui.fragments.ContactsFragment;
import com.lanlador.call.dialer.view.ui.fragments.FavoriteClickHandler;
import com.lanlador.call.dialer.view.ui.fragments.FavoriteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.Contact;
import unnamed.ContactGroup;
import unnamed.DialerBaseActivity;

/**
 * Favorites page and contacts page (jobs 11-12) over the contacts provider stand-in, and the
 * sectioning rule of their list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsPagesTest {

    /** A plain app activity showing one page, as MainActivity's pager does. */
    public static class Host extends DialerBaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            Fragment page = getIntent().getBooleanExtra("favorites", false) ? new FavoriteFragment() : new ContactsFragment();
            getSupportFragmentManager().beginTransaction().add(container.getId(), page, "page").commitNow();
        }

        @Override
        public void handleDialerResult(ActivityResult result) {
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        // CALL_PHONE lets a confirmed row click start ACTION_CALL directly; the rows are seeded
        // through the resolver without a granted WRITE_CONTACTS.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
    }

    /**
     * Unlike the shared helper, this one takes a starred flag and inserts each number as its own
     * mobile phone row. Passing no numbers gives a contact with only a name.
     */
    private long addContact(String given, String family, boolean starred, String... numbers) {
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.STARRED, starred ? 1 : 0);
        long id = Long.parseLong(app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
        ContentValues name = new ContentValues();
        name.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        name.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.GIVEN_NAME, given);
        name.put(StructuredName.FAMILY_NAME, family);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, name);
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            phone.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            phone.put(Phone.NUMBER, number);
            phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, phone);
        }
        return id;
    }

    /**
     * Uses the same polling as the contact tests: up to 300 tries of 10 ms, each followed by
     * idling the main looper, then a final assert.
     */
    private static void await(Function0<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.invoke(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.invoke());
    }

    /**
     * Forces a 480 by 2000 layout so the visible rows exist, then reads each row's name view in
     * child order. It is also called only for that layout pass after the list changes.
     */
    private static List<String> rowNames(RecyclerView list, int nameId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /**
     * The pages filter as the search text changes, so setting text is enough to trigger a search.
     */
    private static void type(Host host, String text) {
        ((TextView) host.findViewById(R.id.searchInput)).setText(text);
    }

    @Test
    public void favoritesListStarredSearchAndCallWithConfirmAndNumberChoice() throws InterruptedException {
        addContact("Alice", "Smith", true, "111");
        // Bob has two numbers for the choice step, and Carol is unstarred, so she should never
        // appear here.
        addContact("Bob", "Jones", true, "222", "333");
        addContact("Carol", "White", false, "444");
        Host host = Robolectric.buildActivity(Host.class, new Intent().putExtra("favorites", true)).setup().get();
        FavoriteFragment page = (FavoriteFragment) host.getSupportFragmentManager().findFragmentByTag("page");
        FavoriteClickHandler adapter = (FavoriteClickHandler) page.adapter.getValue();
        RecyclerView list = host.findViewById(R.id.favoriteList);
        // Two rows means only the starred contacts are listed.
        await(() -> adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Alice Smith", "Bob Jones"), rowNames(list, R.id.contact_name));

        type(host, "333"); // a number of Bob's
        await(() -> adapter.getItemCount() == 1);
        // The match comes from Bob's second number, not his name, so the search also covers
        // numbers.
        assertEquals("Bob Jones", adapter.getCurrentList().get(0).getNameToDisplay());

        // one number: confirm, then the call is placed
        type(host, "");
        await(() -> adapter.getItemCount() == 2);
        // The layout is rerun so the children reflect the unfiltered list before clicking.
        rowNames(list, R.id.contact_name);
        // Alice has a single number, so confirming should call it directly without a choice.
        list.getChildAt(0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:111"), call.getData());

        // two numbers: confirm, then the number is chosen
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second dialog lists Bob's numbers, and findText locates the view showing 333 inside
        // it.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        View second = findText(choice.getWindow().getDecorView(), "333");
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        call = shadowOf(host).getNextStartedActivity();
        assertEquals(Uri.parse("tel:333"), call.getData());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string, or
     * null if none matches; in that case the caller's performClick would throw.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void contactsPageListsAllSectionedSearchesAndOpensContact() throws InterruptedException {
        addContact("Bob", "Jones", false, "222");
        long zoe = addContact("Zoë", "", true, "555");
        addContact("alice", "", false, "111");
        addContact("123", "Pizza", false, "999");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ContactsFragment page = (ContactsFragment) host.getSupportFragmentManager().findFragmentByTag("page");
        ContactsFragment.PageAdapter adapter = page.getAdapter();
        RecyclerView list = host.findViewById(R.id.contactList);
        await(() -> adapter.getItemCount() == 4);
        // alice sorts under A ahead of Bob despite her lower-case initial, Zoë sorts under Z, and
        // the name starting with a digit comes last.
        assertEquals(Arrays.asList("alice", "Bob Jones", "Zoë", "123 Pizza"), rowNames(list, R.id.contact_name));
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Every row has a different initial, so each row starts its own section.
            assertTrue(adapter.isSectionHeader(i));
            sections.add(adapter.getSectionLabel(i));
        }
        assertEquals(Arrays.asList("A", "B", "Z", "#"), sections);
        // The fast scroller gets one child per section label.
        assertEquals(4, ((android.view.ViewGroup) host.findViewById(R.id.letter_fastscroller)).getChildCount());

        type(host, "zoe"); // matches the name without its accent
        await(() -> adapter.getItemCount() == 1);
        rowNames(list, R.id.contact_name);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewContactActivity.class.getName(), open.getComponent().getClassName());
        // The contact id is passed as an int extra, which the test matches by narrowing zoe.
        assertEquals((int) zoe, open.getIntExtra("contact_id", -1));
    }

    @Test
    public void sectionsPutGroupMembersUnderStarThenLettersThenDigits() {
        // The activity only serves as the adapter's host; the test touches no provider.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Contact member = named(1, "Yann");
        // Group id 7 matches the probe's group id, so Yann counts as a member.
        member.groups.add(new ContactGroup(7L, "Family", null));
        ContactsAdapterProbe probe = new ContactsAdapterProbe(host, 7L);
        // The input order is mixed on purpose: the adapter must put the member first, then the two
        // A names, then the digit name and the empty name.
        probe.submitContacts(Arrays.asList(named(2, "Anna"), named(3, "Abe"), member, named(4, "42 Taxi"), named(5, "")));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> labels = new ArrayList<>();
        List<Boolean> headers = new ArrayList<>();
        for (int i = 0; i < probe.getItemCount(); i++) {
            labels.add(probe.getSectionLabel(i));
            headers.add(probe.isSectionHeader(i));
        }
        // the group member comes first under "*"; a new letter or the switch to digits starts a
        // section; a name with no letter at all counts as digits
        assertEquals(Arrays.asList("*", "A", "A", "#", "#"), labels);
        // Only the first row of each run is a header, so the second A and the empty name join the
        // section started before them.
        assertEquals(Arrays.asList(true, true, false, true, false), headers);
    }

    /**
     * Sets only id and name; groups is added to directly by the caller, so a new Contact must
     * already hold a list there.
     */
    private static Contact named(int id, String name) {
        Contact contact = new Contact();
        contact.id = id;
        contact.name = name;
        return contact;
    }

    /** ContactsAdapter as the group picker uses it: the members of one group checked and first. */
    static final class ContactsAdapterProbe extends unnamed.ContactsAdapter {
        ContactsAdapterProbe(Host host, Long groupId) {
            // The group id is passed through, so members of that group are put first, as the
            // picker does.
            super(host, groupId);
        }

        @Override
        public String getFilterQuery() {
            return "";
        }
    }
}

/*
 * Exercises group management: creating, renaming and deleting groups in GroupContactActivity,
 * editing one group's members through ContactPickerDialogFragment, and getting the multi-select
 * result from SelectContactActivity. It reuses the seeding and await helpers of
 * ContacteditContactTest and reads the provider back through groupTitles and members. The layout
 * helper forces RecyclerView layout passes so rows exist as child views that can be clicked. Group
 * row actions go through a GroupMenuListener fed an inflated menu rather than a shown popup, and
 * dialog steps idle the main looper before taking the latest dialog.
 */
package com.lanlador.call.dialer.contactedit;

import static com.lanlador.call.dialer.contactedit.ContacteditContactTest.addContact;
import static com.lanlador.call.dialer.contactedit.ContacteditContactTest.addData;
import static com.lanlador.call.dialer.contactedit.ContacteditContactTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.providers.contacts.ContactsProvider2;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.GroupMenuListener;
import com.lanlador.call.dialer.view.ui.contacts.SelectContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactAdapter;
import unnamed.ContactGroup;
import unnamed.ContactPickerDialogFragment;

/** Contact groups, their members through the picker, and selecting contacts (job 15). */
@RunWith(RobolectricTestRunner.class)
public class ContacteditGroupsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        // Only read and write are granted here, since no test in this file places a call.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * Returns every group title in the order the provider gives, unfiltered. The exact-list
     * comparisons therefore assume that no other group rows exist in the store.
     */
    private List<String> groupTitles() {
        List<String> titles = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups.TITLE}, null, null, null)) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(0));
            }
        }
        return titles;
    }

    /**
     * Collects one raw contact id per group membership row pointing at the group, so a duplicate
     * membership row would appear twice and change the size checks.
     */
    private List<Long> members(long groupId) {
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID},
                ContactsContract.Data.MIMETYPE + " = ? AND " + GroupMembership.GROUP_ROW_ID + " = ?",
                new String[]{GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)}, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    /**
     * Measures the list at exactly 480 by 2000 and lays it out so the RecyclerView binds child
     * views. Without this pass, getChildAt has nothing to return in these tests.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** Opens the first group row's menu and picks the item (through the row's menu listener). */
    private static void groupMenu(GroupContactActivity activity, int itemId) {
        layout(activity.binding.groupList);
        // Clicking the icon runs the row's own handler first, as a user tap would.
        activity.binding.groupList.getChildAt(0).findViewById(R.id.menuIcon).performClick();
        // A MenuBuilder inflated from the same menu resource supplies a real MenuItem, so the
        // listener can be invoked directly with the chosen item id.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(R.menu.menu_more_group, menu);
        // The first adapter item is the group behind child 0, the row whose icon was clicked.
        ContactGroup group = activity.adapterLazy.getValue().getCurrentList().get(0);
        new GroupMenuListener(activity, group, activity).onMenuItemClick(menu, menu.findItem(itemId));
        // Idling lets the chosen action show its dialog or add its fragment before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerNameDialog(String name) {
        // Idling first makes any pending dialog show, so getLatestDialog returns the name prompt.
        // That prompt must contain an EditText with id group_name.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.group_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void createRenameAndDeleteAGroup() throws InterruptedException {
        GroupContactActivity activity = Robolectric.buildActivity(GroupContactActivity.class).setup().get();
        // The empty placeholder becoming visible shows that the initial load has finished, so that
        // load cannot race the group added next.
        await(() -> activity.binding.llPlaceHolders.getVisibility() == View.VISIBLE);

        activity.binding.groupAdd.performClick();
        answerNameDialog("Family");
        // A count of 1 shows the list reloaded after the insert, not just that the provider
        // changed.
        await(() -> activity.adapterLazy.getValue().getItemCount() == 1);
        assertEquals(List.of("Family"), groupTitles());

        groupMenu(activity, R.id.rename_group);
        answerNameDialog("Friends");
        // Provider and list update separately, so each is awaited on its own.
        await(() -> groupTitles().equals(List.of("Friends")));
        await(() -> "Friends".equals(activity.adapterLazy.getValue().getCurrentList().get(0).name));

        groupMenu(activity, R.id.remove_group);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> activity.adapterLazy.getValue().getItemCount() == 0);
        assertTrue(groupTitles().isEmpty());
    }

    /**
     * The picker starts with the group's members checked and first; OK adds the newly checked
     * contacts and removes the unchecked members, leaving the rest alone.
     */
    @Test
    public void pickerAddsAndRemovesMembers() throws InterruptedException {
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Work");
        // The new group's row id is the last segment of the insert URI.
        long groupId = Long.parseLong(app.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, group).getLastPathSegment());
        // Ann stays outside the group while Bob and Zed are made members below. Ann would sort
        // first by name, so her position exposes the members-first ordering.
        long ann = addContact(app, "Ann", "", "111");
        long bob = addContact(app, "Bob", "", "222");
        long zed = addContact(app, "Zed", "", "333");
        // Membership rows take the group id as data1 through addData's generic branch.
        addData(app, bob, GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId), null, null);
        addData(app, zed, GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId), null, null);

        GroupContactActivity activity = Robolectric.buildActivity(GroupContactActivity.class).setup().get();
        await(() -> activity.adapterLazy.getValue().getItemCount() == 1);
        groupMenu(activity, R.id.group_manage_contacts);
        // The manage action added the picker under its screenName tag, which is how the picker is
        // found.
        ContactPickerDialogFragment picker = (ContactPickerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ContactPickerDialogFragment.screenName);
        ContactAdapter adapter = picker.getAdapter();
        // All three contacts are listed, not only members, so non-members can be checked.
        await(() -> adapter.getItemCount() == 3);
        // members first, checked
        assertEquals("Bob", adapter.getCurrentList().get(0).getNameToDisplay());
        assertEquals("Zed", adapter.getCurrentList().get(1).getNameToDisplay());
        // starredIds holds the checked contact ids as ints, so the long ids are narrowed to match.
        assertTrue(adapter.starredIds.contains((int) bob) && adapter.starredIds.contains((int) zed));
        // as wide as the app's other dialogs, so the names show whole
        AlertDialog other = new AlertDialog.Builder(activity).setTitle(R.string.groups).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(other.getWindow().getDecorView().getWidth(), picker.requireDialog().getWindow().getDecorView().getWidth());
        other.dismiss();

        RecyclerView list = picker.binding.contactList;
        layout(list);
        // Rows are ordered Bob, Zed, Ann, so child 2 is Ann and child 1 is Zed.
        list.getChildAt(2).performClick(); // check Ann
        list.getChildAt(1).performClick(); // uncheck Zed
        picker.binding.btnOk.performClick();
        // Waiting on both conditions covers the add and the remove, which may land at different
        // times; a size of 2 that includes Ann implies one of the old members is gone.
        await(() -> members(groupId).size() == 2 && members(groupId).contains(ann));
        assertTrue(members(groupId).contains(bob));
        assertTrue(!members(groupId).contains(zed));
    }

    @Test
    public void selectContactsReturnsTheChecked() throws InterruptedException {
        long ann = addContact(app, "Ann", "", "111");
        addContact(app, "Bob", "", "222");
        SelectContactActivity activity = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        RecyclerView list = activity.binding.contactList;
        // Both contacts appear before any search.
        await(() -> list.getAdapter().getItemCount() == 2);

        // searching hides the letter scroller
        activity.binding.searchWrapper.searchInput.setText("Bo");
        // "Bo" matches only Bob, leaving one row.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.binding.letterFastscroller.getVisibility());
        activity.binding.searchWrapper.searchInput.setText("");
        // Clearing the query restores both rows, and the scroller must reappear with them.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.binding.letterFastscroller.getVisibility());

        layout(list);
        // Ann sorts before Bob, so child 0 is her row.
        list.getChildAt(0).performClick(); // Ann
        activity.binding.btnOk.performClick();
        // OK finishes the activity at once, so no await is needed before reading the result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the checked raw contact ids as an int array under EXTRA_SELECTED,
        // with only Ann checked.
        assertArrayEquals(new int[]{(int) ann}, shadowOf(activity).getResultIntent().getIntArrayExtra(SelectContactActivity.EXTRA_SELECTED));
    }
}

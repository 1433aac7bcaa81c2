/*
 * One click listener serves several unrelated buttons: splitting a call from a conference,
 * confirming a dialog, accepting terms, removing a contact row or group, emailing a contact, the
 * member picker's buttons and the recent-calls filter. Each constructor fixes an integer kind and
 * stores a target with an optional argument. onClick switches on that kind and casts both back to
 * the types that constructor took, so the three fields must stay paired as the constructors set
 * them.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.ContactBinding;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.model.CantLeaveConferenceException;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;
import com.lanlador.call.dialer.databinding.RecentBinding;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener
{
  /**
   * Selects the onClick branch: 0 to 5 and 7 to 9 have their own cases, and 6 runs the default
   * branch.
   */
  public final int type;
  /**
   * Object the action works on; its cast in onClick depends on type, so a mismatched pair throws
   * ClassCastException.
   */
  public final Object target;
  public final Object arg;

  @Override
  public final void onClick(View view)
  {
    switch (this.type)
    {
      case 0:
      {
        final CallPresenter presenter = (CallPresenter) this.target;
        final DialerCall call = (DialerCall) this.arg;

        // Kotlin's parameter checks throw a NullPointerException if either captured value is null.
        Intrinsics.checkNotNullParameter(presenter, "");
        Intrinsics.checkNotNullParameter(call, "$call");
        try
        {
          // Only a call whose details carry the separate-from-conference capability is split; any
          // other call reaches the error path through the exception below.
          if (call.hasCapability(android.telecom.Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE))
          {
            call.telecomCall.splitFromConference();
          }
          else
          {
            throw new CantLeaveConferenceException();
          }
        }
        catch (Exception e)
        {
          // Any exception, from the capability check or from splitting, goes to
          // Dispatcher.showErrorToast with the host's context instead of escaping the click
          // handler.
          Dispatcher.showErrorToast(presenter.host.getContext(), e, 0, 2);
        }
        finally
        {
          // Runs on success and on failure alike, so the host is refreshed after every click.
          presenter.host.refresh();
        }
        return;
      }

      case 1:
      {
        final DialogPresenter dialogPresenter = (DialogPresenter) this.target;
        final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.arg;

        Intrinsics.checkNotNullParameter(dialogPresenter, "");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        ((kotlin.jvm.functions.Function0) dialogPresenter.listener).invoke();
        // Dismissed only after the listener has run; an exception from the listener skips this.
        dialog.dismiss();
        return;
      }

      case 2:
      {
        final AskDefaultPermissionActivity.PermissionPagerAdapter permissionPagerAdapter = (AskDefaultPermissionActivity.PermissionPagerAdapter) this.target;
        final AskDefaultPermissionActivity askDefaultPermissionActivity = (AskDefaultPermissionActivity) this.arg;

        Intrinsics.checkNotNullParameter(permissionPagerAdapter, "");
        Intrinsics.checkNotNullParameter(askDefaultPermissionActivity, "");
        // The accepted-terms flag is stored with apply, which updates the in-memory preferences at
        // once and writes to disk later, before showAppropriatePage picks the next page.
        PreferencesHelper.getConfig(permissionPagerAdapter.activity).prefs.edit().putBoolean("agree_terms", true).apply();
        askDefaultPermissionActivity.showAppropriatePage();
        return;
      }

      case 3:
      {
        final EditContactActivity editContactActivity = (EditContactActivity) this.target;
        final ContactRow contactRow = (ContactRow) this.arg;

        Intrinsics.checkNotNullParameter(editContactActivity, "");
        Intrinsics.checkNotNullParameter(contactRow, "$this_run");
        ContactBinding contactBinding = editContactActivity.binding;
        // An uninitialized binding raises Kotlin's uninitialized-property exception; the throw
        // null after it is never reached.
        if (contactBinding == null)
        {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        // Deletes the row's root view from the addresses holder.
        contactBinding.contactAddressesHolder.removeView(contactRow.root());
        return;
      }

      case 4:
      {
        final EditContactActivity editContactActivity = (EditContactActivity) this.target;
        final ContactGroup contactGroup = (ContactGroup) this.arg;

        Intrinsics.checkNotNullParameter(editContactActivity, "");
        Intrinsics.checkNotNullParameter(contactGroup, "$group");
        Long id = contactGroup.id;
        Intrinsics.checkNotNull(id);
        long removedId = id;
        Contact contact = editContactActivity.contact;
        Intrinsics.checkNotNull(contact);
        // contact and contact2 read the same field, so the filtered list is stored back on the
        // contact it came from.
        Contact contact2 = editContactActivity.contact;
        Intrinsics.checkNotNull(contact2);

        // keep every group except the removed one
        Iterable groups = contact2.groups;
        ArrayList remaining = new ArrayList<>();
        for (Object group : groups)
        {
          Long groupId = ((ContactGroup) group).id;
          // Groups with a null id are kept. Example: ids 1, 2 and null with 2 removed leave 1 and
          // null.
          if (groupId == null || groupId.longValue() != removedId)
          {
            remaining.add(group);
          }
        }
        contact.groups = remaining;

        editContactActivity.updateView();
        return;
      }

      case 5:
      {
        ViewContactActivity viewContactActivity = (ViewContactActivity) this.target;
        EmailEntry emailEntry = (EmailEntry) this.arg;

        Intrinsics.checkNotNullParameter(viewContactActivity, "");
        Intrinsics.checkNotNullParameter(emailEntry, "$email");
        ContactActionsKt.sendEmail(viewContactActivity, emailEntry.address);
        return;
      }

      case 7:
      {
        // the member picker's cancel
        ((ContactPickerDialogFragment) this.target).dismiss();
        return;
      }

      case 8:
      {
        // The member picker's OK: checked contacts that were not members are added, members that
        // are no longer checked are removed.
        final ContactPickerDialogFragment picker = (ContactPickerDialogFragment) this.target;
        final ContactAdapter adapter = picker.getAdapter();
        final ArrayList<Contact> added = new ArrayList<>();
        final ArrayList<Contact> removed = new ArrayList<>();
        // starredIds holds the checked rows and addedIds the current members. Example: A checked
        // but not a member is added, B a member now unchecked is removed, C checked and a member
        // is in neither list.
        for (Contact contact : adapter.getCurrentList())
        {
          boolean checked = adapter.starredIds.contains(contact.id);
          boolean member = adapter.addedIds.contains(contact.id);
          if (checked && !member)
          {
            added.add(contact);
          }
          else if (!checked && member)
          {
            removed.add(contact);
          }
        }
        // Without a listener the changes are dropped, but the picker still closes.
        if (picker.listener != null)
        {
          picker.listener.onContactsChanged(added, removed);
        }
        picker.dismiss();
        return;
      }

      case 9:
      {
        // the member picker's contacts access
        final ContactPickerDialogFragment picker = (ContactPickerDialogFragment) this.target;
        final DialerBaseActivity activity = picker.getBaseActivity();
        // With no base activity attached the click does nothing.
        if (activity != null)
        {
          // Asks for permission 5 with the show-contacts rationale; the callback reloads contacts
          // with the current search query only when granted, and returns Unit to fit the Kotlin
          // function type.
          activity.requestPermission(5, R.string.ask_permission_show_contact, true, granted -> {
            if (granted)
            {
              picker.loadContacts(picker.searchQuery, null, true);
            }
            return kotlin.Unit.INSTANCE;
          });
        }
        return;
      }

      // Handles kind 6 from the RecentFragment constructor, as well as any other unmatched kind.
      default:
      {
        final RecentFragment recentFragment = (RecentFragment) this.target;
        final RecentBinding recentBinding = (RecentBinding) this.arg;

        Intrinsics.checkNotNullParameter(recentFragment, "");
        Intrinsics.checkNotNullParameter(recentBinding, "$this_apply");
        // Looks up call-type info for the missed-calls id; a null result leaves the filter null
        // instead of failing.
        IconSpec iconSpec = CallLogUtils.getCallTypeInfo(R.id.call_missed);
        recentFragment.callFilterType = iconSpec != null ? Integer.valueOf(iconSpec.callType) : null;
        MaterialButton materialButton = recentBinding.groupOfOption;
        materialButton.setIconResource(R.drawable.ic_baseline_arrow_drop_down);

        // Reloads the call list with the current search text and the filter just set.
        recentFragment.loadCalls(recentFragment.searchText, recentFragment.callFilterType, true);
        return;
      }
    }
  }

  /** The member picker's buttons: which 0 cancel, 1 OK, 2 contacts access (kinds 7 to 9). */
  public ActionClickListener(ContactPickerDialogFragment target, int which)
  {
    // which must be 0 to 2; other values land on other kinds, such as -1 on 6, whose branch casts
    // the picker to RecentFragment and throws.
    this.type = 7 + which;
    this.target = target;
    this.arg = null;
  }

  public ActionClickListener(AskDefaultPermissionActivity.PermissionPagerAdapter target, AskDefaultPermissionActivity arg)
  {
    this.type = 2;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(EditContactActivity target, ContactRow arg)
  {
    this.type = 3;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(EditContactActivity target, ContactGroup arg)
  {
    this.type = 4;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(ViewContactActivity target, EmailEntry arg)
  {
    this.type = 5;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(RecentFragment target, RecentBinding arg)
  {
    this.type = 6;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(DialogPresenter target, androidx.appcompat.app.AlertDialog arg)
  {
    this.type = 1;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(CallPresenter target, DialerCall arg)
  {
    this.type = 0;
    this.target = target;
    this.arg = arg;
  }

}

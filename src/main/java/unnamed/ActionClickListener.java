package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.CallInfo;
import com.lanlador.call.dialer.model.CantLeaveConferenceException;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener
{
  public final int type;
  public final Object target;
  public final Object arg;

  @Override
  public final void onClick(View view)
  {
    final int type = this.type;
    switch (type)
    {
      case 0:
      {
        final CallScreen callScreen = (CallScreen) this.target;
        final CallInfo call = (CallInfo) this.arg;

        NullChecks.checkNotNullParameter(callScreen, "");
        NullChecks.checkNotNullParameter(call, "$call");
        final CallScreenHost host = (CallScreenHost) callScreen;
        try
        {
          // 4096: capability to separate the call from its conference
          if (call.hasCapability(4096))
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
          Dispatcher.report(host.activity.getContext(), e, 0, 2);
        }
        finally
        {
          host.activity.refresh();
        }
        return;
      }

      case 1:
      {
        final DialogPresenter dialogPresenter = (DialogPresenter) this.target;
        final androidx.appcompat.app.b dialog = (androidx.appcompat.app.b) this.arg;

        NullChecks.checkNotNullParameter(dialogPresenter, "");
        NullChecks.checkNotNullParameter(dialog, "$this_apply");
        ((DialogAction) dialogPresenter.listener).invoke();
        dialog.dismiss();
        return;
      }

      case 2:
      {
        final AskDefaultPermissionActivity.PermissionPagerAdapter permissionPagerAdapter = (AskDefaultPermissionActivity.PermissionPagerAdapter) this.target;
        final AskDefaultPermissionActivity askDefaultPermissionActivity = (AskDefaultPermissionActivity) this.arg;

        NullChecks.checkNotNullParameter(permissionPagerAdapter, "");
        NullChecks.checkNotNullParameter(askDefaultPermissionActivity, "");
        PreferencesHelper.forContext(permissionPagerAdapter.activity).prefs.edit().putBoolean("agree_terms", true).apply();
        int i = AskDefaultPermissionActivity.DEFAULT_PAGE;
        askDefaultPermissionActivity.showAppropriatePage();
        return;
      }

      case 3:
      {
        final EditContactActivity editContactActivity = (EditContactActivity) this.target;
        final ContactRow contactRow = (ContactRow) this.arg;

        int i = EditContactActivity.REQUEST_CODE;
        NullChecks.checkNotNullParameter(editContactActivity, "");
        NullChecks.checkNotNullParameter(contactRow, "$this_run");
        ContactBinding contactBinding = editContactActivity.binding;
        if (contactBinding == null)
        {
          NullChecks.throwUninitializedPropertyAccessException("binding");
          throw null;
        }

        contactBinding.container.removeView(contactRow.getView());
        return;
      }

      case 4:
      {
        final EditContactActivity editContactActivity = (EditContactActivity) this.target;
        final ContactGroup contactGroup = (ContactGroup) this.arg;

        int i = EditContactActivity.REQUEST_CODE;
        NullChecks.checkNotNullParameter(editContactActivity, "");
        NullChecks.checkNotNullParameter(contactGroup, "$group");
        Long l = contactGroup.id;
        NullChecks.checkNotNull(l);
        long j = l;
        Contact contact = editContactActivity.contact;
        NullChecks.checkNotNull(contact);
        Contact contact2 = editContactActivity.contact;
        NullChecks.checkNotNull(contact2);

        // keep every group except the removed one
        Iterable groups = contact2.groups;
        ArrayList remaining = new ArrayList<>();
        for (Object group : groups)
        {
          Long groupId = ((ContactGroup) group).id;
          if (groupId == null || groupId.longValue() != j)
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
        ViewContactActivity viewContactActivity;
        viewContactActivity = (ViewContactActivity) this.target;
        EmailEntry emailEntry = (EmailEntry) this.arg;

        int i = ViewContactActivity.viewCode;
        NullChecks.checkNotNullParameter(viewContactActivity, "");
        NullChecks.checkNotNullParameter(emailEntry, "$email");
        ContactActionsKt.sendEmail(viewContactActivity, emailEntry.address);
        return;
      }

      default:
      {
        final RecentFragment recentFragment = (RecentFragment) this.target;
        final RecentBinding recentBinding = (RecentBinding) this.arg;

        int i = RecentFragment.REQUEST_CODE;
        NullChecks.checkNotNullParameter(recentFragment, "");
        NullChecks.checkNotNullParameter(recentBinding, "$this_apply");
        IconSpec iconSpec = CallLogUtils.getCallTypeInfo(R.id.call_missed);
        recentFragment.callFilterType = iconSpec != null ? Integer.valueOf(iconSpec.callType) : null;
        MaterialButton materialButton = (MaterialButton) recentBinding.filterButton;
        materialButton.setIconResource(R.drawable.ic_baseline_arrow_drop_down);

        recentFragment.loadCalls(recentFragment.filterQuery, recentFragment.callFilterType, true);
        return;
      }
    }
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

  public ActionClickListener(DialogPresenter target, androidx.appcompat.app.b arg)
  {
    this.type = 1;
    this.target = target;
    this.arg = arg;
  }

  public ActionClickListener(CallScreen target, CallInfo arg)
  {
    this.type = 0;
    this.target = target;
    this.arg = arg;
  }

}

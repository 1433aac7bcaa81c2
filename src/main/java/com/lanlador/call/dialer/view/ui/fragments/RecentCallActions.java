/*
 * Handles the quick actions and the call button of recent-call rows for a RecentFragment, as a
 * RecentCallsAdapter subclass. onQuickAction switches on the CallAction. The contact, message,
 * details, share, copy and WhatsApp actions call their helpers at once. Delete, block and unblock
 * each open a ConfirmationDialog built with a Function0 from this package (DeleteCallLogConfirm,
 * BlockConfirm or UnblockConfirm) that carries the fragment and the entry or number on. Branches
 * that use requireActivity or requireContext throw if the fragment is detached; branches that use
 * getBaseActivity do nothing when it returns null.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;
import android.provider.CallLog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.CallAction;
import com.lanlador.call.dialer.view.ui.call.CallDetailsActivity;

import unnamed.CallLogViewModel;
import unnamed.ConfirmationDialog;
import unnamed.Contact;
import unnamed.ContactActionsKt;
import unnamed.DialerBaseActivity;
import unnamed.Dispatcher;
import unnamed.NumberUtils;
import unnamed.PreferencesHelper;
import unnamed.RecentCall;
import unnamed.RecentCallsAdapter;
import unnamed.TrackerSource;

public final class RecentCallActions extends RecentCallsAdapter {
    public final RecentFragment fragment;

    public RecentCallActions(RecentFragment recentFragment, Context context, TrackerSource trackerSource) {
        super(context, trackerSource);
        this.fragment = recentFragment;
    }

    @Override
    public void onQuickAction(final RecentCall recentCall, CallAction action) {
        // The normalized number is used only to add a contact and to send an SMS; every other
        // action passes recentCall.phoneNumber unchanged.
        final String normalizedNumber = NumberUtils.normalizePhoneNumber(recentCall.phoneNumber);

        FragmentActivity activity;
        DialerBaseActivity activityBase;
        Contact contact;
        switch (action) {
            case OPEN_OR_ADD_CONTACT:
                // A contactId of zero or less counts as unknown, so the view model is asked to
                // match the raw number; a null view model or no match leaves 0. Example: contactId
                // -1 with a match of id 42 opens details for 42, while no match opens the insert
                // screen with the normalized number.
                int contactId = recentCall.contactId;
                if (contactId <= 0) {
                    CallLogViewModel callLogViewModel = this.fragment.getCallLogViewModel();
                    contactId = (callLogViewModel == null || (contact = callLogViewModel.getContactByNumber(recentCall.phoneNumber)) == null) ? 0 : contact.id;
                }
                if (contactId > 0) {
                    ContactActionsKt.openContactDetails(this.fragment.requireActivity(), contactId, false);
                    return;
                } else {
                    ContactActionsKt.openInsertContact(this.fragment.requireActivity(), normalizedNumber);
                    return;
                }
            case SEND_MESSAGE:
                // The helper takes an array, so the single number is wrapped in a one-element
                // array.
                ContactActionsKt.sendSmsToAll(this.fragment.requireActivity(), new String[]{normalizedNumber});
                return;
            case DELETE:
                activity = this.fragment.requireActivity();
                // The delete prompt uses remove_confirmation as it is, while the block and unblock
                // prompts below format the number into their templates.
                String message = this.fragment.requireActivity().getString(R.string.remove_confirmation);
                DeleteCallLogConfirm deleteCallLogConfirm = new DeleteCallLogConfirm(this.fragment, recentCall);

                new ConfirmationDialog(activity, message, null, null, 0, 0, 0, false, null, deleteCallLogConfirm, 508);
                return;
            case DETAILS:
                Context context = this.fragment.requireContext();
                // The details screen is keyed by the raw phone number, not by the contact id.
                PreferencesHelper.startActivitySafely(context, CallDetailsActivity.CallDetailsIntents.createIntent(context, recentCall.phoneNumber));
                return;
            case SHARE:
                // Share and copy need a DialerBaseActivity; when getBaseActivity returns null,
                // they return without any feedback.
                DialerBaseActivity shareActivity = this.fragment.getBaseActivity();
                if (shareActivity != null) {
                    ContactActionsKt.shareText(shareActivity, recentCall.phoneNumber);
                    return;
                }
                return;
            case COPY:
                DialerBaseActivity copyActivity = this.fragment.getBaseActivity();
                if (copyActivity != null) {
                    PreferencesHelper.copyNumber(copyActivity, recentCall.phoneNumber);
                    return;
                }
                return;
            case BLOCK:
                FragmentActivity hostActivity = this.fragment.requireActivity();
                // Blocking and unblocking go ahead only when the app is the default dialer;
                // otherwise the user sees only the must_make_default_dialer toast.
                if (PreferencesHelper.isDefaultDialer(hostActivity)) {
                    final String number = recentCall.phoneNumber;
                    // A blocked call gets the unblock dialog for the same number instead.
                    if (recentCall.type != CallLog.Calls.BLOCKED_TYPE) {
                        String blockTemplate = this.fragment.getResources().getString(R.string.block_confirmation);
                        // String.format fills the template's specifier with the raw number; for
                        // example, a template holding one %s and the number 5551234 gives a
                        // message ending in 5551234.
                        String blockMessage = String.format(blockTemplate, number);
                        BlockConfirm blockConfirm = new BlockConfirm(this.fragment, recentCall);

                        new ConfirmationDialog(this.fragment.requireActivity(), blockMessage, null, null, 0, 0, 0, false, null, blockConfirm, 508);
                        return;
                    }
                    String unblockTemplate = this.fragment.getResources().getString(R.string.remove_confirmation_simple);
                    String unblockMessage = String.format(unblockTemplate, number);
                    // UnblockConfirm gets only the number string, while BlockConfirm above gets
                    // the whole RecentCall.
                    UnblockConfirm unblockConfirm = new UnblockConfirm(this.fragment, number);

                    new ConfirmationDialog(this.fragment.requireActivity(), unblockMessage, null, null, 0, 0, 0, false, null, unblockConfirm, 508);
                    return;
                }
                Dispatcher.toast(this.fragment.requireContext(), R.string.must_make_default_dialer, Toast.LENGTH_SHORT, 2);
                return;
            // The WhatsApp cases differ only in the flag passed to createIntent; a missing dialer
            // activity does nothing, and any failure while resolving or launching is swallowed.
            case WHATSAPP:
                try {
                    activityBase = this.fragment.getBaseActivity();
                    if (activityBase != null) {
                        PreferencesHelper.startActivitySafely(activityBase, Dispatcher.createIntent(PreferencesHelper.resolveNumber(activityBase, recentCall.phoneNumber), false));
                    }
                } catch (Exception ignored) {
                    // launching is best effort
                }
                return;

            case WHATSAPP_BUSINESS:
                try {
                    activityBase = this.fragment.getBaseActivity();
                    if (activityBase != null) {
                        PreferencesHelper.startActivitySafely(activityBase, Dispatcher.createIntent(PreferencesHelper.resolveNumber(activityBase, recentCall.phoneNumber), true));
                    }
                } catch (Exception ignored) {
                    // launching is best effort
                }
                return;
            // Actions without a case, such as VIDEO_CALL and CALL, are ignored.
            default:
                return;
        }
    }

    @Override
    public void onCallButton(RecentCall recentCall, boolean callDirectly) {
        if (callDirectly) {
            DialerBaseActivity activity = this.fragment.getBaseActivity();
            if (activity != null) {
                ContactActionsKt.callNumber(activity, recentCall.phoneNumber, null);
            }
        } else {
            DialerBaseActivity activity = this.fragment.getBaseActivity();
            if (activity != null) {
                ContactActionsKt.dialNumber(activity, recentCall.phoneNumber);
            }
        }
    }
}

/*
 * A single click listener serves several screens. The constructor that is chosen fixes a kind code
 * and stores two objects, and onClick casts them back according to that code. Kind 0 asks to
 * confirm removing a blocked number, 1 passes the chosen SIM account to a presenter, 2 and 3
 * remove a row from the contact editor, 4 toggles a contact's starred flag, 5 opens a web address,
 * 6 clears the recent-calls filter, and 7 may dismiss the dial fragment. The owner and value are
 * only checked against their types inside onClick, so they must match the kind.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.ContactBinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.FragmentDialBinding;
import com.lanlador.call.dialer.view.ui.call.ManageBlockedNumbersActivity;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;
import com.lanlador.call.dialer.databinding.RecentBinding;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler5 implements android.view.View.OnClickListener {
    /**
     * Selects the onClick branch. Codes 0 to 6 have their own cases. Any other value, including
     * the 7 set by the FragmentDialBinding constructor, takes the default branch.
     */
    public final int kind;
    /**
     * The types in owner and value differ by kind, and the branch for that kind casts them back. A
     * mismatched pair therefore throws ClassCastException on click, not at construction.
     */
    public final Object owner;
    public final Object value;

    public ClickHandler5(ImageView imageView, ViewContactActivity activity) {
        this.kind =4;
        this.owner = imageView;
        this.value = activity;
    }

    public ClickHandler5(EditContactActivity activity,  WebsiteRowHolder row) {
        this.kind =3;
        this.owner = activity;
        this.value = row;
    }

    public ClickHandler5(EditContactActivity activity, FieldRowBinding row) {
        this.kind =2;
        this.owner = activity;
        this.value = row;
    }

    public ClickHandler5( com.lanlador.call.dialer.view.ui.call.BlockedNumberActions listener,  BlockedNumber blockItem) {
        this.kind =0;
        this.owner = listener;
        this.value = blockItem;
    }

    public ClickHandler5(DialogPresenter presenter, PhoneAccountInfo simAccount) {
        this.kind =1;
        this.owner = presenter;
        this.value = simAccount;
    }

    public ClickHandler5( FragmentDialBinding binding,  DialFragment fragment) {
        this.kind =7;
        this.owner = binding;
        this.value = fragment;
    }

    public ClickHandler5(RecentFragment fragment, RecentBinding binding) {
        this.kind =6;
        this.owner = fragment;
        this.value = binding;
    }

    public ClickHandler5( ViewContactActivity activity, String url) {
        this.kind =5;
        this.owner = activity;
        this.value = url;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default -> {
                FragmentDialBinding binding = (FragmentDialBinding) this.owner;
                DialFragment fragment = (DialFragment) this.value;
                // These Intrinsics checks throw at click time if a stored object is null.
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View quickActions = binding.includeQuickAction.getRoot();
                Intrinsics.checkNotNullExpressionValue(quickActions,"includeQuickAction.root");
                // Dismiss only while the quick actions are hidden
                if (quickActions.getVisibility() != View.VISIBLE){
                    fragment.dismiss();
                }
            }
            case 2-> {
                EditContactActivity activity = (EditContactActivity) this.owner;
                FieldRowBinding row = (FieldRowBinding) this.value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(row, "$this_run");
                ContactBinding binding = activity.binding;
                // If binding has not been set yet, the click throws the uninitialized-property
                // exception. That call always throws, so the throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removes only this row's root view from the holder, which leaves the other rows
                // in place.
                binding.contactImsHolder.removeView(row.root());
            }
            case 3-> {
                EditContactActivity activity = (EditContactActivity) this.owner;
                WebsiteRowHolder row = (WebsiteRowHolder) this.value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(row, "$this_run");
                ContactBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Works like kind 2, but against the websites holder.
                binding.contactWebsitesHolder.removeView(row.root());
            }
            case 4-> {
                ImageView imageView = (ImageView) this.owner;
                ViewContactActivity activity = (ViewContactActivity) this.value;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The new value is the opposite of the current tag. A tag of 1 gives starred 0. A
                // tag that is missing or 0 gives starred 1.
                int starred = !Intrinsics.areEqual(imageView.getTag(), 1) ? 1 : 0;
                // The StarredUpdateTask runs through Dispatcher.runInBackground. The contact field
                // and the icon below are updated on the click thread without waiting for it.
                Dispatcher.runInBackground(new StarredUpdateTask(activity, starred, imageView));
                Intrinsics.checkNotNull(activity.contact);
                activity.contact.starred = starred;
                Intrinsics.checkNotNull(activity.contact);
                // The tag is stored as an Integer so that the next click's comparison with 1
                // matches. After the change, a tag of 1 shows the filled star and a tag of 0 shows
                // the outline.
                imageView.setTag(Integer.valueOf(activity.contact.starred));
                imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, Intrinsics.areEqual(imageView.getTag(), 1) ?
                        R.drawable.ic_star_vector :R.drawable.ic_star_outline_vector));
            }
            case 5 -> {
                ViewContactActivity activity = (ViewContactActivity) this.owner;
                String url = (String) this.value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                if (!url.startsWith("http")) {
                    url = "https://" + url;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                PreferencesHelper.startActivitySafely(activity, intent);
            }

            case 6 -> {
                RecentFragment fragment = (RecentFragment) this.owner;
                RecentBinding binding = (RecentBinding) this.value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The filter is cleared before loadCalls, so the reload receives null as the
                // filter along with the current searchText.
                fragment.callFilterType = null;
                binding.groupOfOption.setIconResource(R.drawable.ic_baseline_arrow_drop_down);
                fragment.loadCalls(fragment.searchText, fragment.callFilterType, true);
            }
            case 1 -> {
                DialogPresenter presenter = (DialogPresenter) this.owner;
                PhoneAccountInfo simAccount = (PhoneAccountInfo) this.value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(simAccount, "$SIMAccount");
                // Only the account's handle and label are passed on, not the whole
                // PhoneAccountInfo.
                presenter.onSimSelected(simAccount.handle, simAccount.label);
            }
            case 0 -> {
                com.lanlador.call.dialer.view.ui.call.BlockedNumberActions listener = (com.lanlador.call.dialer.view.ui.call.BlockedNumberActions) this.owner;
                BlockedNumber blockItem = (BlockedNumber) this.value;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(blockItem, "$blockNumber");
                ManageBlockedNumbersActivity blockedNumbersActivity = listener.activity;

                // Wraps the number in double quotes, so 12345 becomes "12345". It is then
                // substituted into the remove_confirmation_simple template.
                String title = "\"" + blockItem.number + "\"";
                Objects.requireNonNull(blockedNumbersActivity);
                String template = blockedNumbersActivity.getResources().getString(R.string.remove_confirmation_simple);
                Intrinsics.checkNotNullExpressionValue(template, "resources.getString(baseString)");
                // Arrays.copyOf builds the one-element argument array that String.format takes as
                // its varargs.
                String message = String.format(template, Arrays.copyOf(new Object[]{title}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");

                // UnblockConfirmedCallback carries the activity and the blocked item, so the
                // confirmation can act on this exact entry.
                new ConfirmationDialog(blockedNumbersActivity, message, null, null, 0, 0, 0, false, null, new UnblockConfirmedCallback(blockedNumbersActivity, blockItem), 508);
            }
        }

    }
}

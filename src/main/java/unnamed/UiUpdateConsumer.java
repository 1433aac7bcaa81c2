/*
 * One LiveData observer class serves nine owners. Each constructor stores its owner (a binding,
 * view, fragment or activity) together with a fixed kind code. onChanged switches on that code,
 * then casts the owner and the emitted value to the matching types. The value is a Boolean for
 * kinds 0, 4 and 6, an Integer colour for kind 3 and a List for kinds 5 and 7. Kinds 1, 2 and 8
 * ignore it. Nothing is shared between instances, and each observer acts only on its own owner.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;
import com.lanlador.call.dialer.databinding.ActivityGroupContactBinding;
import com.lanlador.call.dialer.databinding.ActivitySelectContactBinding;
import com.lanlador.call.dialer.databinding.PermissionCallDefaultBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.contacts.EditContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.SelectContactActivity;
import com.lanlador.call.dialer.view.ui.main.MainActivity;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.List;

public final class UiUpdateConsumer implements androidx.lifecycle.Observer {
    /**
     * Cast inside onChanged to the type that kind selects. The constructors pair each owner type
     * with one kind, so the cast matches.
     */
    public final Object owner;
    /**
     * Set only by the constructors and never changed. It picks the switch branch on every change.
     */
    public final int kind;
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                PermissionCallDefaultBinding defaultDialerBinding = (PermissionCallDefaultBinding) this.owner;
                Boolean refused = (Boolean) value;
                // These Kotlin checks throw if the owner or the emitted value is null, before any
                // view is touched.
                Intrinsics.checkNotNullParameter(defaultDialerBinding, "$this_apply");
                MaterialButton btnSkip = defaultDialerBinding.btnSkip;
                Intrinsics.checkNotNullExpressionValue(btnSkip, "btnSkip");
                Intrinsics.checkNotNullExpressionValue(refused, "it");
                // Skip shows once the dialer request has been refused (or skipped before).
                btnSkip.setVisibility(refused.booleanValue() ? View.VISIBLE : View.GONE);
                break;
            }

            case 1: {
                PermissionDrawOverlayBinding overlayBinding = (PermissionDrawOverlayBinding) this.owner;
                Intrinsics.checkNotNullParameter(overlayBinding, "$this_apply");
                // Any emission, whatever its value, turns the example overlay switch on. Nothing
                // here ever turns it off.
                overlayBinding.switchExampleDisplayOverlay.setChecked(true);
                break;
            }

            case 2: {
                DialerBaseActivity dialerBaseActivity = (DialerBaseActivity) this.owner;
                Intrinsics.checkNotNullParameter(dialerBaseActivity, "this$0");
                // Any event clears backPressPending; the payload is not read.
                dialerBaseActivity.backPressPending = false;
                break;
            }

            case 3:
                ((TextView) this.owner).setTextColor(((Integer) value).intValue());
                break;

            case 4: {
                EditContactActivity editContactActivity = (EditContactActivity) this.owner;
                Boolean saved = (Boolean) value;
                Intrinsics.checkNotNullParameter(editContactActivity, "this$0");
                // A null result does nothing. True reports RESULT_OK to the caller and closes the
                // editor. False keeps the editor open and shows an error toast.
                if (saved != null) {
                    if (saved.booleanValue()) {
                        editContactActivity.setResult(Activity.RESULT_OK);
                        editContactActivity.finish();
                        break;
                    }
                    Dispatcher.toast(editContactActivity, R.string.unknown_error_occurred, 0, 2);
                    break;
                }
                break;
            }

            case 5: {
                GroupContactActivity groupContactActivity = (GroupContactActivity) this.owner;
                List groups = (List) value;
                Intrinsics.checkNotNullParameter(groupContactActivity, "this$0");
                ActivityGroupContactBinding binding = groupContactActivity.binding;
                // binding is a lateinit property, so reading it before the activity assigns it
                // throws instead of returning null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The contacts permission picks both texts. With access, the placeholder says no
                // group exists and the button offers to create one. Without access, they say
                // contacts can't be read and offer to request access.
                int placeholderText = PreferencesHelper.hasContactsPermission(groupContactActivity) ? R.string.no_group_created : R.string.could_not_access_contacts;
                binding.groupPlaceholder.setText(placeholderText);
                int accessText = PreferencesHelper.hasContactsPermission(groupContactActivity) ? R.string.create_new : R.string.request_access;
                binding.contactAccess.setText(accessText);
                // Empty list: placeholders are shown, the list is hidden, and the access button
                // appears only when contacts permission is missing. Non-empty list: the list is
                // shown and every placeholder view is hidden.
                if (groups.isEmpty()) {
                    MaterialTextView groupPlaceholder = binding.groupPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(groupPlaceholder, "groupPlaceholder");
                    groupPlaceholder.setVisibility(View.VISIBLE);
                    MaterialButton contactAccess = binding.contactAccess;
                    Intrinsics.checkNotNullExpressionValue(contactAccess, "contactAccess");
                    ViewVisibility.showIf(contactAccess, !PreferencesHelper.hasContactsPermission(groupContactActivity));
                    RecyclerView groupList = binding.groupList;
                    Intrinsics.checkNotNullExpressionValue(groupList, "groupList");
                    ViewVisibility.hide(groupList);
                    LinearLayoutCompat llPlaceHolders = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(llPlaceHolders, "llPlaceHolders");
                    llPlaceHolders.setVisibility(View.VISIBLE);
                } else {
                    MaterialTextView groupPlaceholder = binding.groupPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(groupPlaceholder, "groupPlaceholder");
                    ViewVisibility.hide(groupPlaceholder);
                    MaterialButton contactAccess = binding.contactAccess;
                    Intrinsics.checkNotNullExpressionValue(contactAccess, "contactAccess");
                    ViewVisibility.hide(contactAccess);
                    RecyclerView groupList = binding.groupList;
                    Intrinsics.checkNotNullExpressionValue(groupList, "groupList");
                    groupList.setVisibility(View.VISIBLE);
                    LinearLayoutCompat llPlaceHolders = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(llPlaceHolders, "llPlaceHolders");
                    ViewVisibility.hide(llPlaceHolders);
                }
                // The list is submitted in both branches, so an empty emission also clears the
                // adapter. The lazy creates the adapter on first use.
                groupContactActivity.adapterLazy.getValue().submitList(groups);
                break;
            }

            case 6: {
                SelectContactActivity selectContactActivity = (SelectContactActivity) this.owner;
                Boolean hideScroller = (Boolean) value;
                Intrinsics.checkNotNullParameter(selectContactActivity, "this$0");
                // A null value leaves the scroller as it is. True hides the letter fast-scroller,
                // and false shows it; the xor with true negates the flag.
                if (hideScroller != null) {
                    ActivitySelectContactBinding binding = selectContactActivity.binding;
                    if (binding != null) {
                        FastScrollerView fastScrollerView = binding.letterFastscroller;
                        Intrinsics.checkNotNullExpressionValue(fastScrollerView, "letterFastscroller");
                        fastScrollerView.setVisibility(hideScroller.booleanValue() ^ true ? View.VISIBLE : View.GONE);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }

            case 7: {
                ItemListFragment fragment = (ItemListFragment) this.owner;
                List calls = (List) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The calls list goes straight to the fragment's lazily created adapter, with no
                // empty-state handling here.
                fragment.adapterLazy.getValue().submitList(calls);
                break;
            }

            default: {
                // Kind 8 (MainActivity) has no case of its own and lands in this branch. It
                // ignores the value, and the permission callback discards its answer.
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The pages read contacts again when they resume after the system dialog.
                mainActivity.requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, false, granted -> Unit.INSTANCE);
                break;
            }

        }
    }

    /**
     * Each constructor fixes the kind code that onChanged uses for its owner type.
     */
    public UiUpdateConsumer(PermissionDrawOverlayBinding binding) {
        this.kind = 1;
        this.owner = binding;
    }

    public UiUpdateConsumer(ItemListFragment fragment) {
        this.kind = 7;
        this.owner = fragment;
    }

    public UiUpdateConsumer(TextView textView) {
        this.kind = 3;
        this.owner = textView;
    }

    public UiUpdateConsumer(PermissionCallDefaultBinding binding) {
        this.kind = 0;
        this.owner = binding;
    }

    public UiUpdateConsumer(EditContactActivity activity) {
        this.kind = 4;
        this.owner = activity;
    }

    public UiUpdateConsumer(GroupContactActivity activity) {
        this.kind = 5;
        this.owner = activity;
    }

    public UiUpdateConsumer(SelectContactActivity activity) {
        this.kind = 6;
        this.owner = activity;
    }

    /**
     * Kind 8 is not matched by any case above, so it runs the default branch.
     */
    public UiUpdateConsumer(MainActivity activity) {
        this.kind = 8;
        this.owner = activity;
    }

    public UiUpdateConsumer(DialerBaseActivity activity) {
        this.kind = 2;
        this.owner = activity;
    }
}

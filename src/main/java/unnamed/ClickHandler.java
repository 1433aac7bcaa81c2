/*
 * Serves six different click actions with one View.OnClickListener class. Each constructor stores
 * a kind code and three references, and onClick switches on that code and casts the references
 * back to the types its branch expects. Kind 0 moves a single selection within a list adapter, 1
 * opens a group's popup menu and 2 toggles a contact's starred state. Kind 3 checks a custom
 * label, 4 previews or picks an alarm sound, and 5 plays the permission overlay transition. State
 * lives in the objects handed in: the adapter's selected item, the starred id set and the sound
 * dialog's media player.
 */
package unnamed;

import com.lanlador.call.dialer.databinding.CustomLabelBinding;

import com.lanlador.call.dialer.databinding.GroupItemBinding;

import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.Transition;
import androidx.transition.AutoTransition;
import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.PermissionSetupCallback;
import com.lanlador.call.dialer.view.ui.contacts.ActivityGroupsAdapter;
import com.lanlador.call.dialer.view.ui.contacts.GroupsAdapter;
import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.GroupMenuListener;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 5; onClick sends 5, and any value without
     * its own case, to the default branch.
     */
    public final int kind;
    /**
     * The meaning of target, payload and extra depends on kind, so the argument order of each
     * constructor must match the casts in the matching onClick case.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ClickHandler(AskDefaultPermissionActivity activity, PermissionDrawOverlayBinding binding, AskDefaultPermissionActivity.PermissionPagerAdapter pagerAdapter) {
        this.kind = 5;
        this.target = activity;
        this.payload = binding;
        this.extra = pagerAdapter;
    }

    /**
     * Kind 0: item is the list element shown by holder, and onClick compares it with the adapter's
     * selected item.
     */
    public ClickHandler(ColoredHolderAdapter adapter, RecyclerView.ViewHolder holder, Object item) {
        this.kind = 0;
        this.target = adapter;
        this.payload = holder;
        this.extra = item;
    }

    /**
     * Kind 1: group may be null, in which case the click does nothing.
     */
    public ClickHandler(ContactGroup group, GroupsAdapter adapter, GroupItemBinding binding) {
        this.kind = 1;
        this.target = group;
        this.payload = adapter;
        this.extra = binding;
    }

    /**
     * Kind 4: holder is the radio group the clicked sound sits in, compared with binding.yourRadio
     * to decide which group to clear.
     */
    public ClickHandler(AlarmSoundDialog soundDialog, AlarmSound alarmSound, ViewGroup holder) {
        this.kind = 4;
        this.target = soundDialog;
        this.payload = alarmSound;
        this.extra = holder;
    }

    /**
     * Kind 3: the label text is read from binding at click time, not when the handler is built.
     */
    public ClickHandler(CustomLabelBinding binding, CustomLabelDialog labelDialog, androidx.appcompat.app.AlertDialog dialog) {
        this.kind = 3;
        this.target = binding;
        this.payload = labelDialog;
        this.extra = dialog;
    }

    /**
     * Kind 2: holder supplies the row position to refresh after the starred set changes.
     */
    public ClickHandler(ContactsAdapter adapter, Contact contact, ContactsAdapter.ContactViewHolder holder) {
        this.kind = 2;
        this.target = adapter;
        this.payload = contact;
        this.extra = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ColoredHolderAdapter adapter = (ColoredHolderAdapter) this.target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.payload;
                Object item = this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Object selected = adapter.getSelectedItem();
                // Nothing is selected yet, so this row is highlighted and its item remembered.
                if (selected == null) {
                    adapter.animateSelection(holder, true, true);
                    adapter.setSelectedItem(item);
                } else if (Intrinsics.areEqual(selected, item)) {
                    adapter.animateSelection(holder, false, true);
                    adapter.setSelectedItem(null);
                } else {
                    // Deselect the previously selected row before selecting this one.
                    int previousIndex = adapter.getCurrentList().indexOf(adapter.getSelectedItem());
                    RecyclerView recyclerView = adapter.getRecyclerView();
                    // When the adapter has no attached RecyclerView, this throws instead of
                    // animating.
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("attachedRecyclerView");
                        throw null;
                    }
                    // Returns null when the previous row has no laid-out view, for example when it
                    // is scrolled off screen; then only the new row animates, but the selection
                    // still moves to item.
                    RecyclerView.ViewHolder previousHolder = recyclerView.findViewHolderForAdapterPosition(previousIndex);
                    if (previousHolder != null) {
                        adapter.animateSelection(previousHolder, false, true);
                    }
                    adapter.animateSelection(holder, true, true);
                    adapter.setSelectedItem(item);
                }
                return;
            }
            case 1: {
                ContactGroup group = (ContactGroup) this.target;
                GroupsAdapter adapter = (GroupsAdapter) this.payload;
                GroupItemBinding binding = (GroupItemBinding) this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // A null group opens no menu.
                if (group != null) {
                    MaterialButton menuIcon = binding.menuIcon;
                    Intrinsics.checkNotNullExpressionValue(menuIcon, "menuIcon");
                    // Assumes the adapter is an ActivityGroupsAdapter; any other GroupsAdapter
                    // throws ClassCastException here.
                    ActivityGroupsAdapter groupsAdapter = (ActivityGroupsAdapter) adapter;
                    GroupContactActivity activity = groupsAdapter.activity;
                    Objects.requireNonNull(activity);
                    // The popup is anchored to the row's menu button, and its listener receives
                    // the group and the activity.
                    PopupMenus.show(new GroupMenuListener(groupsAdapter.activity, group, activity), menuIcon, false, 2, null);
                }
                return;
            }
            case 2: {
                ContactsAdapter adapter = (ContactsAdapter) this.target;
                Contact contact = (Contact) this.payload;
                RecyclerView.ViewHolder holder = (ContactsAdapter.ContactViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$contact");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                int contactId = contact.id;
                // Toggles membership: if id 7 is in starredIds it is removed, otherwise it is
                // added, so two clicks restore the original state.
                if (adapter.starredIds.contains(contactId)) {
                    adapter.starredIds.remove(contact.id);
                } else {
                    adapter.starredIds.add(contact.id);
                }
                int position = holder.getBindingAdapterPosition();
                // Rebinds only this one row so that it redraws with the new starred state.
                adapter.notifyItemRangeChanged(position, 1, null);
                return;
            }
            case 3: {
                CustomLabelBinding binding = (CustomLabelBinding) this.target;
                CustomLabelDialog labelDialog = (CustomLabelDialog) this.payload;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.extra;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(labelDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                TextInputEditText labelEdit = binding.customLabelEdittext;
                Intrinsics.checkNotNullExpressionValue(labelEdit, "binding.customLabelEdittext");
                String label = TextFieldUtils.textOf(labelEdit);
                // An empty label shows a toast and leaves the dialog open; any other text goes to
                // the callback, and then the dialog closes.
                if (label.length() == 0) {
                    Dispatcher.toast(labelDialog.activity, R.string.empty_name, 0, 2);
                } else {
                    labelDialog.callback.onLabel(label);
                    dialog.dismiss();
                }
                return;
            }
            case 4: {
                AlarmSoundDialog soundDialog = (AlarmSoundDialog) this.target;
                AlarmSound alarmSound = (AlarmSound) this.payload;
                ViewGroup holder = (ViewGroup) this.extra;
                Intrinsics.checkNotNullParameter(soundDialog, "this$0");
                Intrinsics.checkNotNullParameter(alarmSound, "$alarmSound");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The "silent" entry only stops any current preview and plays nothing.
                if (Intrinsics.areEqual(alarmSound.uri, "silent")) {
                    MediaPlayer mediaPlayer = soundDialog.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                } else if (alarmSound.id == soundDialog.noneId) {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.setType("audio/*");
                    // The picked audio URI can be kept across restarts.
                    intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    try {
                        // selectedPosition is used as the request code, so the activity's result
                        // handler gets it back with the picked file.
                        soundDialog.activity.startActivityForResult(intent, soundDialog.selectedPosition);
                    } catch (ActivityNotFoundException e) {
                        Dispatcher.toast(soundDialog.activity, R.string.no_app_found, 0, 2);
                    }
                    // Closes the dialog whether or not a picker app was found.
                    soundDialog.dialog.dismiss();
                } else {
                    try {
                        MediaPlayer previous = soundDialog.mediaPlayer;
                        if (previous != null) {
                            // Reset stops the previous preview before the player gets a new data
                            // source.
                            previous.reset();
                        }
                        // The player is created on first use and reset and reused afterwards.
                        // Reset clears stream type and looping, so they are set for every preview.
                        if (soundDialog.mediaPlayer == null) {
                            soundDialog.mediaPlayer = new MediaPlayer();
                        }
                        MediaPlayer player = soundDialog.mediaPlayer;
                        if (player != null) {
                            player.setAudioStreamType(soundDialog.streamType);
                            // Loops the preview only when showAll is set.
                            player.setLooping(soundDialog.showAll);
                            player.setDataSource(soundDialog.activity, Uri.parse(alarmSound.uri));
                            // prepare runs synchronously. A failure here or in setDataSource or
                            // start lands in the catch and is shown as a toast, and the player is
                            // left unstarted.
                            player.prepare();
                            player.start();
                        }
                    } catch (Exception e) {
                        Dispatcher.showErrorToast(soundDialog.activity, e, 0, 2);
                    }
                }
                // Only one of the two groups may hold a checked sound.
                if (Intrinsics.areEqual(holder, soundDialog.binding.yourRadio)) {
                    soundDialog.binding.systemRadio.clearCheck();
                } else {
                    soundDialog.binding.yourRadio.clearCheck();
                }
                return;
            }
            default: {
                AskDefaultPermissionActivity activity = (AskDefaultPermissionActivity) this.target;
                PermissionDrawOverlayBinding overlayBinding = (PermissionDrawOverlayBinding) this.payload;
                AskDefaultPermissionActivity.PermissionPagerAdapter pagerAdapter = (AskDefaultPermissionActivity.PermissionPagerAdapter) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(overlayBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(pagerAdapter, "this$1");
                // Permission screen: hides the content and button while keeping their space,
                // then shows the status text and switch.
                activity.backPressEnabled = true;
                overlayBinding.txtHintForDisplayOverlay.setVisibility(View.VISIBLE);
                overlayBinding.groupExceptSwitch.setVisibility(View.INVISIBLE);
                overlayBinding.btnSetAs.setVisibility(View.INVISIBLE);
                ConstraintLayout wrapper = overlayBinding.wrapperElement;
                Transition autoTransition = new AutoTransition();
                // The callback receives the adapter, binding and activity so that it can continue
                // the setup after the animation.
                PermissionSetupCallback setupCallback = new PermissionSetupCallback(pagerAdapter, overlayBinding, activity);
                // The setup runs when the transition ends.
                autoTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        setupCallback.invoke(transition);
                    }
                });
                // beginDelayedTransition records the current layout and animates the changes made
                // after it. The switch is made visible on the next line so that it animates with
                // the rest; setting it before this call would skip the animation.
                TransitionManager.beginDelayedTransition(wrapper, autoTransition);
                overlayBinding.switchExampleDisplayOverlay.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}

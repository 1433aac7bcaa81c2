package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;
import com.lanlador.call.dialer.view.ui.PermissionSetupCallback;
import com.lanlador.call.dialer.view.ui.contacts.ActivityGroupsAdapter;
import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;
import com.lanlador.call.dialer.view.ui.contacts.GroupMenuListener;

import java.util.Objects;

/**
 * One listener serves six click targets. Each constructor sets kind, and onClick casts the three
 * fields back to that constructor's types, so a constructor and its case must change together.
 * Kind 5 falls to default.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ClickHandler(AskDefaultPermissionActivity activity, PermissionBinding binding, AskDefaultPermissionActivity.PermissionPagerAdapter pagerAdapter) {
        this.kind = 5;
        this.target = activity;
        this.payload = binding;
        this.extra = pagerAdapter;
    }

    public ClickHandler(SelectableAdapter adapter, RecyclerView.ViewHolder holder, Object item) {
        this.kind = 0;
        this.target = adapter;
        this.payload = holder;
        this.extra = item;
    }

    public ClickHandler(ContactGroup group, GroupsAdapter adapter, GroupItemBinding binding) {
        this.kind = 1;
        this.target = group;
        this.payload = adapter;
        this.extra = binding;
    }

    public ClickHandler(AlarmSoundDialog soundDialog, AlarmSound alarmSound, ViewGroup holder) {
        this.kind = 4;
        this.target = soundDialog;
        this.payload = alarmSound;
        this.extra = holder;
    }

    public ClickHandler(CustomLabelBinding binding, CustomLabelDialog labelDialog, androidx.appcompat.app.b dialog) {
        this.kind = 3;
        this.target = binding;
        this.payload = labelDialog;
        this.extra = dialog;
    }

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
                SelectableAdapter adapter = (SelectableAdapter) this.target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.payload;
                Object item = this.extra;
                Checks.checkParameter(adapter, "this$0");
                // Single selection: clicking the selected item clears it, and clicking another
                // moves the selection.
                Object selected = adapter.selectedItem;
                if (selected == null) {
                    adapter.setItemSelected(holder, true, true);
                    adapter.selectedItem = item;
                } else if (Checks.areEqual(selected, item)) {
                    adapter.setItemSelected(holder, false, true);
                    adapter.selectedItem = null;
                } else {
                    // Deselect the previously selected row before selecting this one.
                    int previousIndex = adapter.differ.currentList.indexOf(adapter.selectedItem);
                    RecyclerView recyclerView = adapter.attachedRecyclerView;
                    if (recyclerView == null) {
                        Checks.throwUninitialized("attachedRecyclerView");
                        // Ends this branch so recyclerView is non-null below.
                        throw null;
                    }
                    RecyclerView.ViewHolder previousHolder = recyclerView.G(previousIndex);
                    // If no holder comes back for the old position, only the new row is updated.
                    if (previousHolder != null) {
                        adapter.setItemSelected(previousHolder, false, true);
                    }
                    adapter.setItemSelected(holder, true, true);
                    adapter.selectedItem = item;
                }
                return;
            }
            case 1: {
                ContactGroup group = (ContactGroup) this.target;
                GroupsAdapter adapter = (GroupsAdapter) this.payload;
                GroupItemBinding binding = (GroupItemBinding) this.extra;
                int rowType = GroupsAdapter.GroupViewHolder.ROW_TYPE;
                Checks.checkParameter(adapter, "this$0");
                Checks.checkParameter(binding, "$this_with");
                // Clicks on a row without a group are ignored.
                if (group != null) {
                    MaterialButton menuIcon = (MaterialButton) binding.menuIcon;
                    Checks.checkValue(menuIcon, "menuIcon");
                    ActivityGroupsAdapter groupsAdapter = (ActivityGroupsAdapter) adapter;
                    GroupContactActivity activity = groupsAdapter.activity;
                    int viewMode = GroupContactActivity.VIEW_MODE;
                    Objects.requireNonNull(activity);
                    PopupMenus.show(new GroupMenuListener(groupsAdapter.activity, group, activity), menuIcon, false, 2, null);
                }
                return;
            }
            case 2: {
                ContactsAdapter adapter = (ContactsAdapter) this.target;
                Contact contact = (Contact) this.payload;
                RecyclerView.ViewHolder holder = (ContactsAdapter.ContactViewHolder) this.extra;
                int rowType = ContactsAdapter.ContactViewHolder.ROW_TYPE;
                Checks.checkParameter(adapter, "this$0");
                Checks.checkParameter(contact, "$contact");
                Checks.checkParameter(holder, "this$1");
                int contactId = contact.id;
                // Toggles the contact's starred state on every click.
                if (adapter.starredIds.contains(contactId)) {
                    adapter.starredIds.remove(contact.id);
                } else {
                    adapter.starredIds.add(contact.id);
                }
                int position = holder.e();
                adapter.a_4.d(position, 1, null);
                return;
            }
            case 3: {
                CustomLabelBinding binding = (CustomLabelBinding) this.target;
                CustomLabelDialog relation = (CustomLabelDialog) this.payload;
                BaseDialog this_apply = (androidx.appcompat.app.b) this.extra;
                Checks.checkParameter(binding, "$binding");
                Checks.checkParameter(relation, "this$0");
                Checks.checkParameter(this_apply, "$this_apply");
                TextInputEditText labelEdit = binding.customLabelEdittext;
                Checks.checkValue(labelEdit, "binding.customLabelEdittext");
                String label = TextFieldUtils.textOf(labelEdit);
                // An empty label keeps the dialog open and shows a toast. Only a non-empty label
                // reaches the callback.
                if (label.length() == 0) {
                    ToastUtils.toast((DialerBaseActivity) relation.activity, R.string.empty_name, 0, 2);
                } else {
                    ((LabelCallback) relation.callback).onLabel(label);
                    this_apply.dismiss();
                }
                return;
            }
            case 4: {
                AlarmSoundDialog soundDialog = (AlarmSoundDialog) this.target;
                AlarmSound alarmSound = (AlarmSound) this.payload;
                ViewGroup holder = (ViewGroup) this.extra;
                Checks.checkParameter(soundDialog, "this$0");
                Checks.checkParameter(alarmSound, "$alarmSound");
                Checks.checkParameter(holder, "$holder");
                // The "silent" entry only stops any current playback.
                if (Checks.areEqual(alarmSound.uri, "silent")) {
                    MediaPlayer mediaPlayer = soundDialog.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                } else if (alarmSound.id == soundDialog.noneId) {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.setType("audio/*");
                    // 64 is Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION, so the picked audio URI
                    // can be kept across restarts.
                    intent.setFlags(intent.getFlags() | 64);
                    try {
                        // selectedPosition is passed as the request code, letting the result be
                        // matched to the chosen slot.
                        soundDialog.activity.startActivityForResult(intent, soundDialog.selectedPosition);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.toast(soundDialog.activity, R.string.no_app_found, 0, 2);
                    }
                    // Dismissed even when no picker app was found.
                    soundDialog.dialog.dismiss();
                } else {
                    try {
                        MediaPlayer mediaPlayer2 = soundDialog.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.reset();
                        }
                        // The player is created on first use and reset and reused afterwards.
                        // Stream type and looping are set only at creation.
                        if (soundDialog.mediaPlayer == null) {
                            MediaPlayer mediaPlayer3 = new MediaPlayer();
                            mediaPlayer3.setAudioStreamType(soundDialog.streamType);
                            mediaPlayer3.setLooping(soundDialog.showAll);
                            soundDialog.mediaPlayer = mediaPlayer3;
                        }
                        MediaPlayer mediaPlayer4 = soundDialog.mediaPlayer;
                        if (mediaPlayer4 != null) {
                            mediaPlayer4.setDataSource(soundDialog.activity, Uri.parse(alarmSound.uri));
                            // A blocking prepare. Any failure from the data source, prepare or
                            // start is shown as an error toast.
                            mediaPlayer4.prepare();
                            mediaPlayer4.start();
                        }
                    } catch (Exception e2) {
                        ToastUtils.toastError(soundDialog.activity, e2, 0, 2);
                    }
                }
                // Only one of the two groups may hold a checked sound.
                if (Checks.areEqual(holder, (RadioGroup) soundDialog.binding.primaryRadioGroup)) {
                    ((RadioGroup) soundDialog.binding.secondaryRadioGroup).clearCheck();
                } else {
                    ((RadioGroup) soundDialog.binding.primaryRadioGroup).clearCheck();
                }
                return;
            }
            default: {
                AskDefaultPermissionActivity activity = (AskDefaultPermissionActivity) this.target;
                PermissionBinding this_apply = (PermissionBinding) this.payload;
                AskDefaultPermissionActivity.PermissionPagerAdapter pagerAdapter = (AskDefaultPermissionActivity.PermissionPagerAdapter) this.extra;
                Checks.checkParameter(activity, "this$0");
                Checks.checkParameter(this_apply, "$this_apply");
                Checks.checkParameter(pagerAdapter, "this$1");
                // Permission screen: hides the content and button while keeping their space (4),
                // then shows the status text and switch (0).
                activity.backPressEnabled = true;
                ((MaterialTextView) this_apply.statusText).setVisibility(0);
                ((Group) this_apply.contentGroup).setVisibility(4);
                ((MaterialButton) this_apply.actionButton).setVisibility(4);
                ConstraintLayout b2 = this_apply.root;
                TransitionBase dd = new DefaultTransition();
                PermissionSetupCallback setupCallback = new PermissionSetupCallback(pagerAdapter, this_apply, activity);
                dd.addListenerFluent(new TransitionCallbacks(null, setupCallback, null, null, null));
                Transitions.beginDelayed(b2, dd);
                ((SwitchMaterial) this_apply.permissionSwitch).setVisibility(0);
                return;
            }
        }
    }
}

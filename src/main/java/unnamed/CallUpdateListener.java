/*
 * Forwards values observed on the call screen to a CallActivity, choosing one static handler by
 * kind and casting the value to match it. Most handlers write straight into activity.binding:
 * CallActions button states, caller name and photo, state text and layout constraint sets.
 * Event-based handlers call consume first and act only when it returns non-null. The dialog
 * handlers build ListItem lists numbered from 0 and open a ChoiceDialog with a callback bound to
 * the activity. An instance holds only kind and activity, so observing several values takes one
 * instance per kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.PhoneAccountSuggestion;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlador.call.dialer.databinding.ActivityCallBinding;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.layout.CallActions;
import com.lanlador.call.dialer.view.ui.call.CallActivity;
import com.lanlador.call.dialer.view.ui.call.CallViewModel;
import com.lanlador.call.dialer.view.ui.call.CallViewModel.Event;
import com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Observer of the call screen's state; {@code kind} selects which update this instance handles.
 */
public final class CallUpdateListener implements Consumer {
  /**
   * Fixed at construction, so a listener never switches to a different handler later.
   */
  public final int kind;
  /**
   * Target of every handler and the source of binding, viewModel, profileRepository,
   * callAudioRouter and the other collaborators they read.
   */
  public final CallActivity activity;

  public CallUpdateListener(CallActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  /**
   * Every handler touches views or starts activities, so values must be delivered on the Android
   * main thread.
   */
  @Override
  public final void accept(final Object obj) {
    // Cases 0 to 22 call their own update. Any other value falls through to setMuteEnabled and is
    // cast to Boolean. Each cast must match what the observed source emits, or a
    // ClassCastException is thrown.
    switch (kind) {
      case 0:
        showToast(activity, (Event) obj);
        return;
      case 1:
        finishScreen(activity, (Event) obj);
        return;
      case 2:
        onCallsChanged(activity, (List) obj);
        return;
      case 3:
        showImageRes(activity, (Integer) obj);
        return;
      case 4:
        setSwapEnabled(activity, (Boolean) obj);
        return;
      case 5:
        setMergeEnabled(activity, (Boolean) obj);
        return;
      case 6:
        setManageVisible(activity, (Boolean) obj);
        return;
      case 7:
        setSpeakerEnabled(activity, (Boolean) obj);
        return;
      case 8:
        setMuteActivated(activity, (Boolean) obj);
        return;
      case 9:
        setHoldActivated(activity, (Boolean) obj);
        return;
      case 10:
        setSpeakerActivated(activity, (Boolean) obj);
        return;
      case 11:
        setBluetoothActivated(activity, (Boolean) obj);
        return;
      case 12:
        showRouteDialog(activity, (Event) obj);
        return;
      case 13:
        openDialPad(activity, (Event) obj);
        return;
      case 14:
        showKeypad(activity, (Event) obj);
        return;
      case 15:
        showConferenceList(activity, (Event) obj);
        return;
      case 16:
        showAccountDialog(activity, (Event) obj);
        return;
      case 17:
        showSuggestionDialog(activity, (Event) obj);
        return;
      case 18:
        setCallerName(activity, (String) obj);
        return;
      case 19:
        setCallerPhoto(activity, (Uri) obj);
        return;
      case 20:
        setStateText(activity, (String) obj);
        return;
      case 21:
        applyPhase(activity, (CallViewModel.Phase) obj);
        return;
      case 22:
        setHoldEnabled(activity, (Boolean) obj);
        return;
      default:
        setMuteEnabled(activity, (Boolean) obj);
        return;
    }
  }

  /**
   * consume yields an Integer string resource id, which is resolved through the activity's
   * ProfileRepository and passed to Dispatcher.toast with 1 as the last argument. A null from
   * consume shows nothing.
   */
  public static final void showToast(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      int textId = num.intValue();
      ProfileRepository stringProvider = activity.profileRepository;
      Dispatcher.toast(activity, stringProvider.getString(textId), 1);
    }
  }

  /**
   * Any non-null Integer ends the activity and removes its task. The number itself is never read.
   */
  public static final void finishScreen(final Activity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      activity.finishAndRemoveTask();
    }
  }

  /**
   * Acts only when the call list is null or empty. It puts the view model's wake lock back in
   * NORMAL mode, and passing null to removeCallbacksAndMessages drops every pending callback and
   * message on the timer handler. A non-empty list changes nothing here.
   */
  public static final void onCallsChanged(final CallActivity activity, final List list) {
    if (list == null || list.isEmpty()) {
      final CallViewModel viewModel = activity.viewModel();
      viewModel.wakeLockHelper.setMode(WakeLockHelper.Mode.NORMAL);
      viewModel.timer.removeCallbacksAndMessages(null);
    }
  }

  /**
   * Loads a drawable resource id with Glide, cropped to a circle, into callImage. Unlike
   * setCallerPhoto, it leaves the view's visibility as it is.
   */
  public static final void showImageRes(final CallActivity activity, final Integer imageRes) {
    RequestBuilder<Drawable> request = Glide.with(activity.binding.callImage).load(imageRes).apply(RequestOptions.circleCropTransform());
    ActivityCallBinding binding = activity.binding;
    request.into(binding.callImage);
  }

  /**
   * This setter and the other CallActions setters below pass the Boolean through unchanged, so any
   * null handling is left to CallActions.
   */
  public static final void setSwapEnabled(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setSwapEnabled(enabled);
  }

  public static final void setMergeEnabled(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setMergeEnabled(enabled);
  }

  public static final void setManageVisible(final CallActivity activity, final Boolean visible) {
    View callManageButton = activity.binding.callManageButton;
    // Unboxing throws NullPointerException for a null value. false uses GONE, so the button takes
    // no space in the layout.
    callManageButton.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
  }

  public static final void setSpeakerEnabled(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setSpeakerEnabled(enabled);
  }

  public static final void setMuteActivated(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setMuteActivated(activated);
  }

  public static final void setHoldActivated(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setHoldActivated(activated);
  }

  public static final void setSpeakerActivated(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setSpeakerActivated(activated);
  }

  public static final void setBluetoothActivated(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setBluetoothActivated(activated);
  }

  /**
   * Builds one ListItem per supported route, in the order getSupportedRoutes returns them, with
   * each label read from the route's string resource. For example, three routes get indices 0, 1
   * and 2. The list then goes to a ChoiceDialog with an AudioRouteCallback bound to the activity.
   */
  public static final void showRouteDialog(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      final ArrayList items = new ArrayList();
      CallAudioRouter callAudioRouter = activity.callAudioRouter;
      int index = 0;
      for (CallAudioRouter.AudioRoute route : callAudioRouter.getSupportedRoutes()) {
        String label = activity.getString(route.labelResId);
        items.add(new ListItem(index, label, route));
        index++;
      }
      AudioRouteCallback callback = new AudioRouteCallback(activity);
      new ChoiceDialog(activity, items, 0, 0, false, null, callback, 60);
    }
  }

  /**
   * Any non-null value from consume starts DialPadActivity, and the value's type is never checked.
   */
  public static final void openDialPad(final Activity activity, final Event event) {
    if (event.consume() != null) {
      activity.startActivity(new Intent(activity, DialPadActivity.class));
    }
  }

  /**
   * requireNonNull makes a null sheet fail here with NullPointerException before show is reached.
   * The sheet comes from dialogLazy rather than being created on each event.
   */
  public static final void showKeypad(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      BottomSheetDialogFragment sheet = activity.dialogLazy.getValue();
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      Objects.requireNonNull(sheet);
      sheet.show(supportFragmentManager, OptionsSheet.TAG);
    }
  }

  /**
   * Each non-null event creates a new ItemListFragment and shows it under ItemListFragment.TAG.
   */
  public static final void showConferenceList(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      BottomSheetDialogFragment sheetDialog = new ItemListFragment();
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      sheetDialog.show(supportFragmentManager, ItemListFragment.TAG);
    }
  }

  /**
   * Each PhoneAccountHandle is labelled with its PhoneAccount label from TelecomManager and
   * numbered in list order, so handles [A, B] become items 0 and 1. The dialog uses an
   * AccountCallback bound to the activity.
   */
  public static final void showAccountDialog(final CallActivity activity, final Event event) {
    List<? extends PhoneAccountHandle> list = (List) event.consume();
    if (list != null) {
      final ArrayList items = new ArrayList();
      int index = 0;
      for (Object next : list) {
        int nextIndex = index + 1;
        PhoneAccountHandle phoneAccountHandle = (PhoneAccountHandle) next;
        TelecomManager telecomManager = PreferencesHelper.getTelecomManager(activity);
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle);
        // String.valueOf turns a null label into the text "null" instead of throwing.
        String label = String.valueOf(phoneAccount.getLabel());
        items.add(new ListItem(index, label, phoneAccountHandle));
        index = nextIndex;
      }
      AccountCallback callback = new AccountCallback(activity);
      new ChoiceDialog(activity, items, 0, 0, false, null, callback, 60);
    }
  }

  /**
   * Same flow as showAccountDialog but over PhoneAccountSuggestion, a class added in Android API
   * level 29. The dialog is built only when Dispatcher.isQPlus() returns true. consume runs before
   * that check, so a false result drops the value.
   */
  public static final void showSuggestionDialog(final CallActivity activity, final Event event) {
    List<? extends PhoneAccountSuggestion> list = (List) event.consume();
    if (list != null && Dispatcher.isQPlus()) {
      final ArrayList items = new ArrayList();
      int index = 0;
      for (Object next : list) {
        int nextIndex = index + 1;
        PhoneAccountSuggestion phoneAccountSuggestion = (PhoneAccountSuggestion) next;
        TelecomManager telecomManager = PreferencesHelper.getTelecomManager(activity);
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(phoneAccountSuggestion.getPhoneAccountHandle());
        String label = String.valueOf(phoneAccount.getLabel());
        // The item stores the suggestion's handle rather than the suggestion itself, so
        // SuggestionCallback receives a PhoneAccountHandle.
        PhoneAccountHandle phoneAccountHandle = phoneAccountSuggestion.getPhoneAccountHandle();
        items.add(new ListItem(index, label, phoneAccountHandle));
        index = nextIndex;
      }
      SuggestionCallback callback = new SuggestionCallback(activity);
      new ChoiceDialog(activity, items, 0, 0, false, null, callback, 60);
    }
  }

  /**
   * A null name clears the text, because TextView.setText treats null as empty.
   */
  public static final void setCallerName(final CallActivity activity, final String name) {
    activity.binding.callerName.setText(name);
  }

  /**
   * Requests a circle-cropped load of the uri into callImage even when uri is null. Visibility is
   * set after the load is requested.
   */
  public static final void setCallerPhoto(final CallActivity activity, final Uri uri) {
    RequestBuilder<Drawable> request = Glide.with(activity.binding.callImage).asDrawable().load(uri).apply(RequestOptions.circleCropTransform());
    ActivityCallBinding binding = activity.binding;
    request.into(binding.callImage);
    ActivityCallBinding binding2 = activity.binding;
    View imageView = binding2.callImage;
    // A null uri hides the image.
    imageView.setVisibility(uri != null ? View.VISIBLE : View.GONE);
  }

  /**
   * The old text is read before the new one is written, so the tada animation plays only on an
   * actual change. For example, "Calling" to "Connected" animates, but a second "Connected" does
   * not.
   */
  public static final void setStateText(final CallActivity activity, final String text) {
    ActivityCallBinding binding = activity.binding;
    String oldText = binding.callStateText.getText().toString();
    activity.binding.callStateText.setText(text);
    if (!Objects.equals(oldText, text)) {
      AnimationCallbacks animations = activity.techniqueAnimator;
      ActivityCallBinding binding2 = activity.binding;
      TextView textView = binding2.callStateText;
      animations.playTada(textView);
    }
  }

  /**
   * MULTI and SINGLE both call prepareCallLayout, then set a CallActions constraint set and show
   * or hide the merge and swap buttons together. Every other non-null phase goes to the
   * incoming-call layout.
   */
  public static final void applyPhase(final CallActivity activity, final CallViewModel.Phase phase) {
    // branch number for the phase; -1 when there is no phase
    int branch = phase == null ? -1 : phase == CallViewModel.Phase.MULTI ? 1 : phase == CallViewModel.Phase.SINGLE ? 2 : 3;
    // Branch 1 is the multi-call layout, further
    // down. Branch 2 is single call and branch 3 is incoming. Any other value, including -1 for a
    // null phase, leaves the layout unchanged.
    if (branch != 1) {
      if (branch == 2) {
        activity.prepareCallLayout();
        CallActions callActions = activity.binding.callActions;
        callActions.setConstraintSet(R.id.constraint_set_single_call);
        callActions.buttons.mergeButton.setVisibility(View.GONE);
        callActions.buttons.swapButton.setVisibility(View.GONE);
        return;
      } else if (branch != 3) {
        return;
      }
      // The incoming layout is applied through the activity without prepareCallLayout, and merge
      // and swap keep whatever visibility they had.
      activity.applyConstraintSet(R.id.constraint_set_incoming_call);
      return;
    }
    activity.prepareCallLayout();
    CallActions callActions = activity.binding.callActions;
    callActions.setConstraintSet(R.id.constraint_set_multi_call);
    callActions.buttons.mergeButton.setVisibility(View.VISIBLE);
    callActions.buttons.swapButton.setVisibility(View.VISIBLE);
  }

  public static final void setHoldEnabled(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setHoldEnabled(enabled);
  }

  /**
   * Because this is also accept's default branch, an unexpected kind ends here and its value must
   * be a Boolean.
   */
  public static final void setMuteEnabled(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setMuteEnabled(enabled);
  }
}

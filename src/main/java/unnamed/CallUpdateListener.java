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
import com.lanlador.call.dialer.view.layout.IconButton;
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
  public final int kind;
  public final CallActivity activity;

  /**
   * One instance handles one observed value, and kind selects which. The value of kind must match
   * the case in accept, or the cast there fails.
   */
  public CallUpdateListener(CallActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void accept(final Object obj) {
    // Cases 0 to 22 call kind1 to kind23. Any other value falls through to kind24 and is cast to
    // Boolean. Each cast must match what the observed source emits, or a ClassCastException is
    // thrown.
    switch (kind) {
      case 0:
        kind1(activity, (Event) obj);
        return;
      case 1:
        kind2(activity, (Event) obj);
        return;
      case 2:
        kind3(activity, (List) obj);
        return;
      case 3:
        kind4(activity, (Integer) obj);
        return;
      case 4:
        kind5(activity, (Boolean) obj);
        return;
      case 5:
        kind6(activity, (Boolean) obj);
        return;
      case 6:
        kind7(activity, (Boolean) obj);
        return;
      case 7:
        kind8(activity, (Boolean) obj);
        return;
      case 8:
        kind9(activity, (Boolean) obj);
        return;
      case 9:
        kind10(activity, (Boolean) obj);
        return;
      case 10:
        kind11(activity, (Boolean) obj);
        return;
      case 11:
        kind12(activity, (Boolean) obj);
        return;
      case 12:
        kind13(activity, (Event) obj);
        return;
      case 13:
        kind14(activity, (Event) obj);
        return;
      case 14:
        kind15(activity, (Event) obj);
        return;
      case 15:
        kind16(activity, (Event) obj);
        return;
      case 16:
        kind17(activity, (Event) obj);
        return;
      case 17:
        kind18(activity, (Event) obj);
        return;
      case 18:
        kind19(activity, (String) obj);
        return;
      case 19:
        kind20(activity, (Uri) obj);
        return;
      case 20:
        kind21(activity, (String) obj);
        return;
      case 21:
        kind22(activity, (CallViewModel.Phase) obj);
        return;
      case 22:
        kind23(activity, (Boolean) obj);
        return;
      default:
        kind24(activity, (Boolean) obj);
        return;
    }
  }

  public static final void kind1(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    // A null from consume means there is nothing to show; otherwise the value is a string resource
    // id.
    if (num != null) {
      int intValue = num.intValue();
      ProfileRepository stringProvider = activity.profileRepository;
      Dispatcher.toast(activity, stringProvider.getString(intValue), 1);
    }
  }

  public static final void kind2(final Activity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      int intValue = num.intValue();
      activity.finishAndRemoveTask();
    }
  }

  public static final void kind3(final CallActivity activity, final List list) {
    // A null or empty call list goes back to normal mode and resets the timer to 0.
    if (list == null || list.isEmpty()) {
      final CallViewModel viewModel = activity.viewModel();
      viewModel.wakeLockHelper.setMode(WakeLockHelper.Mode.NORMAL);
      viewModel.timer.removeCallbacksAndMessages(null);
    }
  }

  public static final void kind4(final CallActivity activity, final Integer num) {
    RequestBuilder<Drawable> request = Glide.with(activity.binding.callImage).load(num).apply(RequestOptions.circleCropTransform());
    ActivityCallBinding binding = activity.binding;
    request.into(binding.callImage);
  }

  public static final void kind5(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setSwapEnabled(enabled);
  }

  public static final void kind6(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setMergeEnabled(enabled);
  }

  public static final void kind7(final CallActivity activity, final Boolean visible) {
    View callManageButton = activity.binding.callManageButton;
    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
    callManageButton.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
  }

  public static final void kind8(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setSpeakerEnabled(enabled);
  }

  public static final void kind9(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setMuteActivated(activated);
  }

  public static final void kind10(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setHoldActivated(activated);
  }

  public static final void kind11(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setSpeakerActivated(activated);
  }

  public static final void kind12(final CallActivity activity, final Boolean activated) {
    CallActions callActions = activity.binding.callActions;
    callActions.setBluetoothActivated(activated);
  }

  public static final void kind13(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      int intValue = num.intValue();
      final ArrayList arrayList = new ArrayList();
      CallAudioRouter callAudioRouter = activity.callAudioRouter;
      int i = 0;
      // Item positions start at 0 and follow the order of getSupportedRoutes.
      for (CallAudioRouter.AudioRoute value : callAudioRouter.getSupportedRoutes()) {
        String string = activity.getString(value.labelResId);
        arrayList.add(new ListItem(i, string, value));
        i++;
      }
      AudioRouteCallback function = new AudioRouteCallback(activity);
      new ChoiceDialog(activity, arrayList, 0, 0, false, null, function, 60);
    }
  }

  public static final void kind14(final Activity activity, final Event event) {
    if (event.consume() != null) {
      activity.startActivity(new Intent(activity, DialPadActivity.class));
    }
  }

  public static final void kind15(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      int intValue = num.intValue();
      BottomSheetDialogFragment value = (OptionsSheet) activity.dialogLazy.getValue();
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      // Fails before show if the lazily held sheet is null.
      Objects.requireNonNull(value);
      value.show(supportFragmentManager, OptionsSheet.TAG);
    }
  }

  public static final void kind16(final CallActivity activity, final Event event) {
    Integer num = (Integer) event.consume();
    if (num != null) {
      int intValue = num.intValue();
      // A new sheet is built for each event. The options sheet, by contrast, comes from
      // dialogLazy.
      BottomSheetDialogFragment sheetDialog = new ItemListFragment();
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      sheetDialog.show(supportFragmentManager, ItemListFragment.TAG);
    }
  }

  public static final void kind17(final CallActivity activity, final Event event) {
    List<? extends PhoneAccountHandle> list = (List) event.consume();
    if (list != null) {
      final ArrayList arrayList = new ArrayList();
      int i = 0;
      // Items are numbered 0, 1, 2 in the order of the handles. Each label comes from the account
      // TelecomManager returns for that handle.
      for (Object next : list) {
        int i2 = i + 1;
        PhoneAccountHandle phoneAccountHandle = (PhoneAccountHandle) next;
        TelecomManager telecomManager = PreferencesHelper.getTelecomManager(activity);
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle);
        String label = String.valueOf(phoneAccount.getLabel());
        arrayList.add(new ListItem(i, label, phoneAccountHandle));
        i = i2;
      }
      AccountCallback function = new AccountCallback(activity);
      new ChoiceDialog(activity, arrayList, 0, 0, false, null, function, 60);
    }
  }

  public static final void kind18(final CallActivity activity, final Event event) {
    List<? extends PhoneAccountSuggestion> list = (List) event.consume();
    // The event is consumed before the support check. When suggestions are unsupported, no dialog
    // is built.
    if (list != null && Dispatcher.isQPlus()) {
      final ArrayList arrayList = new ArrayList();
      int i = 0;
      for (Object next : list) {
        int i2 = i + 1;
        PhoneAccountSuggestion phoneAccountSuggestion = (PhoneAccountSuggestion) next;
        TelecomManager telecomManager = PreferencesHelper.getTelecomManager(activity);
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(phoneAccountSuggestion.getPhoneAccountHandle());
        String label = String.valueOf(phoneAccount.getLabel());
        PhoneAccountHandle phoneAccountHandle = phoneAccountSuggestion.getPhoneAccountHandle();
        arrayList.add(new ListItem(i, label, phoneAccountHandle));
        i = i2;
      }
      SuggestionCallback function = new SuggestionCallback(activity);
      new ChoiceDialog(activity, arrayList, 0, 0, false, null, function, 60);
    }
  }

  public static final void kind19(final CallActivity activity, final String str) {
    activity.binding.callerName.setText(str);
  }

  public static final void kind20(final CallActivity activity, final Uri uri) {
    RequestBuilder<Drawable> apply = Glide.with(activity.binding.callImage).asDrawable().load(uri).apply(RequestOptions.circleCropTransform());
    ActivityCallBinding binding = activity.binding;
    apply.into(binding.callImage);
    ActivityCallBinding binding2 = activity.binding;
    View imageView = binding2.callImage;
    // 0 is View.VISIBLE. A null uri hides the image.
    imageView.setVisibility(uri != null ? 0 : View.GONE);
  }

  public static final void kind21(final CallActivity activity, final String str) {
    ActivityCallBinding binding = activity.binding;
    // Read the old text before setText. The animation then runs only when the text really changes;
    // "Dialing" followed by "Dialing" does not animate.
    String charSequence = binding.callStateText.getText().toString();
    activity.binding.callStateText.setText(str);
    if (!Objects.equals(charSequence, str)) {
      AnimationCallbacks animations = activity.techniqueAnimator;
      ActivityCallBinding binding2 = activity.binding;
      TextView textView = binding2.callStateText;
      animations.playTada(textView);
    }
  }

  public static final void kind22(final CallActivity activity, final CallViewModel.Phase phase) {
    // branch number for the phase; -1 when there is no phase
    int branch = phase == null ? -1 : phase == CallViewModel.Phase.MULTI ? 1 : phase == CallViewModel.Phase.SINGLE ? 2 : 3;
    // Branch 1 is the multi-call layout, further
    // down. Branch 2 is single call and branch 3 is incoming. Any other value, including -1 for a
    // null phase, leaves the layout unchanged.
    if (branch != 1) {
      if (branch == 2) {
        activity.prepareCallLayout();
        CallActions callActions = activity.binding.callActions;
        // A single call has nothing to merge or swap, so both buttons are hidden.
        callActions.setConstraintSet(R.id.constraint_set_single_call);
        ((IconButton) callActions.buttons.mergeButton).setVisibility(View.GONE);
        ((IconButton) callActions.buttons.swapButton).setVisibility(View.GONE);
        return;
      } else if (branch != 3) {
        return;
      }
      // The incoming layout is applied to the activity directly, without prepareCallLayout.
      activity.applyConstraintSet(R.id.constraint_set_incoming_call);
      return;
    }
    // Merge and swap are made visible only for the multi-call phase.
    activity.prepareCallLayout();
    CallActions callActions = activity.binding.callActions;
    callActions.setConstraintSet(R.id.constraint_set_multi_call);
    ((IconButton) callActions.buttons.mergeButton).setVisibility(View.VISIBLE);
    ((IconButton) callActions.buttons.swapButton).setVisibility(View.VISIBLE);
  }

  public static final void kind23(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setHoldEnabled(enabled);
  }

  public static final void kind24(final CallActivity activity, final Boolean enabled) {
    CallActions callActions = activity.binding.callActions;
    callActions.setMuteEnabled(enabled);
  }
}

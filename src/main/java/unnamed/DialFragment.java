/*
 * Runs a bottom-sheet dial pad. onCreateView inflates a themed layout into binding. onViewCreated
 * wires the keyboard, call button and quick-action row, and observes inputNumber for values pushed
 * through setNumber. Key presses play a tone or vibrate, as the current preferences say, and go to
 * the host's DialListener, and so does each text change. Non-blank text slides the quick-action
 * row in and squares the dial-pad card's top corners, while blank text hides the row and rounds
 * them again. onQuickAction acts on the field's current text by a CallAction's ordinal, and
 * remoteConfig must be set before onViewCreated, animations before the first text change.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lanlador.call.dialer.databinding.FragmentDialBinding;
import com.lanlador.call.dialer.databinding.QuickActionBinding;
import com.lanlador.call.dialer.model.CallAction;
import com.lanlador.call.dialer.view.layout.CustomKeyBoard;
import com.lanlador.call.dialer.view.ui.call.CallDetailsActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

public final class DialFragment extends BaseBottomSheetDialog {
    /**
     * Evaluates to the simple class name, "DialFragment".
     */
    public static final String TAG = Reflection.getOrCreateKotlinClass(DialFragment.class).getSimpleName();
    /**
     * Assigned from outside this class; the key handler reads it only while the tone or vibrate
     * preference is on, and throws UninitializedPropertyAccessException if it is still null then.
     */
    public HapticFeedback audios;
    /**
     * Must be non-null when onViewCreated runs, which otherwise throws before any quick-action
     * button is wired; its isWhatsappEnabled gates both WhatsApp buttons.
     */
    public TrackerSource remoteConfig;
    /**
     * Read on every text change; a null value at that point throws
     * UninitializedPropertyAccessException.
     */
    public AnimationCallbacks animations;
    /**
     * Non-null only between onCreateView and onDestroyView; setCornerRadius and onQuickAction
     * check for null, while the text watcher keeps its own captured reference.
     */
    public FragmentDialBinding binding;
    /**
     * The host context when it implements DialListener, otherwise null; each caller skips the
     * callback when it is null.
     */
    public DialListener listener;
    /**
     * Created on first getValue, which only the ordinal-0 quick action does.
     */
    public final Lazy callLogViewModel;
    /**
     * Lazy caches the first answer, so the package check runs once per fragment instance and a
     * later install or removal is not seen by this instance.
     */
    public final Lazy isWhatsappInstalled;
    public final Lazy isWhatsappBusinessInstalled;
    /**
     * LiveData delivers values to the observer only while the view lifecycle is at least STARTED,
     * keeping just the latest one until then.
     */
    public final MutableLiveData<String> inputNumber;

    public DialFragment() {
        // All three initializers call requireContext, so each must first be read while the
        // fragment is attached, or it throws IllegalStateException.
        this.callLogViewModel = LazyKt.lazy(new CallLogViewModelInit());
        this.isWhatsappInstalled = LazyKt.lazy(new WhatsappInstalledCheck());
        this.isWhatsappBusinessInstalled = LazyKt.lazy(new WhatsappBusinessInstalledCheck());
        // Starts as null. setNumber supplies values, and the observer registered in onViewCreated reacts to
        // them.
        this.inputNumber = new MutableLiveData<>(null);
    }

    /**
     * Supplies the CallLogViewModel for the lazy callLogViewModel field.
     */
    final class CallLogViewModelInit extends Lambda implements Function0 {
        CallLogViewModelInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Built from the context at first use; that instance then serves every later lookup.
            return new CallLogViewModel(DialFragment.this.requireContext());
        }
    }

    /**
     * Answers whether the package "com.whatsapp" is installed, via PreferencesHelper.
     */
    final class WhatsappInstalledCheck extends Lambda implements Function0 {
        WhatsappInstalledCheck() {
            super(0);
        }

        @Override
        public Object invoke() {
            return PreferencesHelper.isPackageInstalled(DialFragment.this.requireContext(), "com.whatsapp");
        }
    }

    /**
     * Same check as WhatsappInstalledCheck, for the package "com.whatsapp.w4b".
     */
    final class WhatsappBusinessInstalledCheck extends Lambda implements Function0 {
        WhatsappBusinessInstalledCheck() {
            super(0);
        }

        @Override
        public Object invoke() {
            return PreferencesHelper.isPackageInstalled(DialFragment.this.requireContext(), "com.whatsapp.w4b");
        }
    }

    /**
     * Implemented by a host activity to receive dial pad events; onAttach adopts the context only
     * if it implements this.
     */
    public interface DialListener {
        void onDigitPressed(char digit);

        void onNumberChanged(String number);

        void onCallRequested(String number);
    }

    /**
     * Only the two corners set on the builder (topLeft and topRight) get the radius. Does nothing once the view
     * is gone and binding is null.
     */
    public static final void setCornerRadius(DialFragment fragment, float radius) {
        Objects.requireNonNull(fragment);
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.setTopLeftCornerSize(new AbsoluteCornerSize(radius));
        builder.setTopRightCornerSize(new AbsoluteCornerSize(radius));
        FragmentDialBinding binding = fragment.binding;
        MaterialCardView card;
        if (binding != null) {
            card = binding.wrapperDialPad;
        } else {
            card = null;
        }
        if (card != null) {
            card.setShapeAppearanceModel(builder.build());
        }
    }

    /**
     * Reads the keyboard field's text, falling back to "" when the view is gone or the field is
     * missing, normalizes it once, and dispatches on action.ordinal(); ordinals 1, 3, 5 and
     * anything above 10 hit default and do nothing.
     */
    public final void onQuickAction(CallAction action) {
        FragmentDialBinding binding = this.binding;
        CustomKeyBoard keyBoard;
        EditText editText;
        String number;
        if (binding == null || (keyBoard = binding.keyboard) == null || (editText = keyBoard.getEditText()) == null
                || (number = TextFieldUtils.getValue(editText)) == null) {
            number = "";
        }
        // Only the ordinal 0 and 2 branches use this normalized form; the others pass the raw
        // text.
        String normalizedNumber = NumberUtils.normalizePhoneNumber(number);
        switch (action.ordinal()) {
            case 0: {
                // The lookup uses the raw text, not the normalized one.
                Contact contact = ((CallLogViewModel) this.callLogViewModel.getValue()).getContactByNumber(number);
                int contactId = contact != null ? contact.id : 0;
                // A missing contact yields id 0, so it takes this branch like any id at or below 0
                // and opens the insert screen with the normalized number; id 12 would open that
                // contact's details.
                if (contactId <= 0) {
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(normalizedNumber, "normalizePhoneNumber");
                    ContactActionsKt.openInsertContact(activity, normalizedNumber);
                } else {
                    ContactActionsKt.openContactDetails(requireActivity(), contactId, false);
                }
                break;
            }
            case 2: {
                FragmentActivity activity = requireActivity();
                String[] numbers = new String[1];
                Intrinsics.checkNotNullExpressionValue(normalizedNumber, "normalizePhoneNumber");
                numbers[0] = normalizedNumber;
                ContactActionsKt.sendSmsToAll(activity, numbers);
                break;
            }
            case 4: {
                // The raw text fills the template's first format argument.
                String template = getResources().getString(com.lanlador.call.dialer.R.string.block_confirmation);
                Intrinsics.checkNotNullExpressionValue(template, "resources.getString(baseString)");
                String message = String.format(template, Arrays.copyOf(new Object[]{number}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                // Copied into a final local so BlockConfirmed can capture it.
                final String blockedNumber = number;
                final class BlockConfirmed extends Lambda implements Function0 {
                    BlockConfirmed() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        DialFragment fragment = DialFragment.this;
                        String[] numbers = {blockedNumber};
                        BlockNumbersCallback callback = BlockNumbersCallback.INSTANCE;
                        Objects.requireNonNull(fragment);
                        // Runs only when BlockConfirmed is invoked, handing a one-number array,
                        // this fragment and the shared callback to BlockNumbersTask through
                        // Dispatcher.runInBackground.
                        Dispatcher.runInBackground(new BlockNumbersTask(numbers, fragment, callback));
                        return Unit.INSTANCE;
                    }
                }
                // The dialog object is not stored; blocking happens only if it later invokes
                // BlockConfirmed.
                new ConfirmationDialog(requireActivity(), message, null, null, 0, 0, 0, false, null, new BlockConfirmed(), 508);
                break;
            }
            case 6:
                try {
                    // If getHostListener returns null, nothing happens.
                    DialerBaseActivity activity = getHostListener();
                    if (activity != null) {
                        PreferencesHelper.startActivitySafely(activity, Dispatcher.createIntent(PreferencesHelper.resolveNumber(activity, number), false));
                    }
                } catch (Exception ignored) {
                    // a failure to open the chat is ignored
                }
                break;
            case 7:
                // Same as the previous case, except the flag passed to Dispatcher.createIntent is true.
                try {
                    DialerBaseActivity activity = getHostListener();
                    if (activity != null) {
                        PreferencesHelper.startActivitySafely(activity, Dispatcher.createIntent(PreferencesHelper.resolveNumber(activity, number), true));
                    }
                } catch (Exception ignored) {
                    // a failure to open the chat is ignored
                }
                break;
            case 8: {
                Context context = requireContext();
                // Uses requireContext, so this branch throws IllegalStateException when the
                // fragment is detached.
                PreferencesHelper.startActivitySafely(context, CallDetailsActivity.CallDetailsIntents.createIntent(context, number));
                break;
            }
            case 9: {
                // Sharing and copying need the host from getHostListener and silently do nothing
                // when it is null.
                DialerBaseActivity activity = getHostListener();
                if (activity != null) {
                    ContactActionsKt.shareText(activity, number);
                }
                break;
            }
            case 10: {
                DialerBaseActivity activity = getHostListener();
                if (activity != null) {
                    PreferencesHelper.copyNumber(activity, number);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rejects null with an exception; LiveData.setValue must be called on the main thread.
     */
    public final void setNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.inputNumber.setValue(value);
    }

    /**
     * A host that does not implement DialListener leaves listener null, so digit and text events
     * then reach no one.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof DialListener) {
            this.listener = (DialListener) context;
        }
    }

    /**
     * Inflates with attachToRoot false and builds the binding by hand; id always holds the view
     * looked up last, so the exception names the first missing one, e.g. with the keyboard absent
     * it names customKeyBoard.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getContext();
        // Theme1 is the fallback when no context is attached. Otherwise the theme from
        // PreferencesHelper.getConfig applies.
        int themeId = com.lanlador.call.dialer.R.style.Theme1;
        if (context != null) {
            themeId = PreferencesHelper.getConfig(context).getColorTheme();
        }
        // The themed wrapper makes the chosen theme apply to every inflated child.
        View view = LayoutInflater.from(new ContextThemeWrapper(context, themeId)).inflate(com.lanlador.call.dialer.R.layout.fragment_dial, container, false);
        int id = com.lanlador.call.dialer.R.id.btnCall;
        FloatingActionButton callButton = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.btnCall);
        if (callButton != null) {
            id = com.lanlador.call.dialer.R.id.customKeyBoard;
            CustomKeyBoard keyBoard = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.customKeyBoard);
            if (keyBoard != null) {
                id = com.lanlador.call.dialer.R.id.expand_view;
                LinearLayout expandView = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.expand_view);
                if (expandView != null) {
                    id = com.lanlador.call.dialer.R.id.includeQuickAction;
                    View quickActionView = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.includeQuickAction);
                    if (quickActionView != null) {
                        QuickActionBinding quickAction = QuickActionBinding.bind(quickActionView);
                        id = com.lanlador.call.dialer.R.id.wrapperDialPad;
                        MaterialCardView dialPadCard = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.wrapperDialPad);
                        if (dialPadCard != null) {
                            // The layout's root view must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            // binding is set only when all five views were found.
                            this.binding = new FragmentDialBinding(root, callButton, keyBoard, expandView, quickAction, dialPadCard);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later setCornerRadius and onQuickAction calls see null and do nothing or use empty text.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Does nothing if binding is null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentDialBinding binding = this.binding;
        if (binding != null) {
            final class HideCallback extends Lambda implements Function0 {
                HideCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // Installed as the keyboard's actionListener, so that action dismisses the
                    // sheet.
                    DialFragment.this.dismiss();
                    return Unit.INSTANCE;
                }
            }
            final class DigitPressHandler extends Lambda implements Function1 {
                DigitPressHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object key) {
                    // The keyboard passes a boxed Character, unboxed here.
                    char digit = (Character) key;
                    // Preferences are read again on each press, so a changed setting applies at
                    // once.
                    if (PreferencesHelper.getConfig(DialFragment.this.requireContext()).prefs.getBoolean("tone_when_dial", false)) {
                        HapticFeedback audios = DialFragment.this.audios;
                        if (audios != null) {
                            audios.playTone(digit);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("audios");
                            throw null;
                        }
                    }
                    if (PreferencesHelper.getConfig(DialFragment.this.requireContext()).prefs.getBoolean("vibrate_when_dial", false)) {
                        HapticFeedback audios = DialFragment.this.audios;
                        if (audios != null) {
                            audios.vibrate(20L);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("audios");
                            throw null;
                        }
                    }
                    // The host is told after the tone and vibration.
                    DialFragment.DialListener dialListener = DialFragment.this.listener;
                    if (dialListener != null) {
                        dialListener.onDigitPressed(digit);
                    }
                    return Unit.INSTANCE;
                }
            }

            // No contacts are loaded here: CallLogViewModel.getContactByNumber reads them when a quick
            // action needs the contact.
            this.inputNumber.observe(this.getViewLifecycleOwner(), new DisplayValueObserver(binding, this));
            // The keyboard's two callbacks are plain fields, each overwritten here.
            CustomKeyBoard customKeyBoard = binding.keyboard;
            HideCallback callback = new HideCallback();
            Objects.requireNonNull(customKeyBoard);
            customKeyBoard.actionListener = callback;
            DigitPressHandler handler = new DigitPressHandler();
            Objects.requireNonNull(customKeyBoard);
            customKeyBoard.keyListener = handler;
            // ClickHandler5 gets both the binding and the fragment.
            binding.expandView.setOnClickListener(new ClickHandler5(binding, this));
            QuickActionBinding quickAction = binding.includeQuickAction;
            MaterialButton whatsappButton = quickAction.btnWhatsapp;
            Intrinsics.checkNotNullExpressionValue(whatsappButton, "btnWhatsapp");
            TrackerSource trackerSource = this.remoteConfig;
            if (trackerSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // The WhatsApp button shows only when the remote WhatsApp switch is on and the app is
            // installed. Otherwise it is GONE and takes no space.
            whatsappButton.setVisibility(trackerSource.isWhatsappEnabled() && ((Boolean) this.isWhatsappInstalled.getValue()).booleanValue() ? View.VISIBLE : View.GONE);
            MaterialButton whatsappBusinessButton = quickAction.btnWhatsappBusiness;
            Intrinsics.checkNotNullExpressionValue(whatsappBusinessButton, "btnWhatsappBusiness");
            trackerSource = this.remoteConfig;
            if (trackerSource != null) {
                // Same rule as the WhatsApp button: visible only when the remote switch is on and
                // the business package is installed.
                whatsappBusinessButton.setVisibility(!trackerSource.isWhatsappEnabled() || !((Boolean) this.isWhatsappBusinessInstalled.getValue()).booleanValue() ? View.GONE : View.VISIBLE);
                binding.includeQuickAction.getRoot().setBackgroundResource(com.lanlador.call.dialer.R.drawable.round_top_corners);
                // INVISIBLE keeps the row's layout space, unlike GONE; the text watcher later
                // shows or hides it.
                binding.includeQuickAction.getRoot().setVisibility(View.INVISIBLE);
                // Each button gets its own index, 0 through 7, passed with this fragment to
                // QuickActionClickListener.
                quickAction.btnAddContact.setOnClickListener(new QuickActionClickListener(this, 0));
                MaterialButton btnDelete = quickAction.btnDelete;
                Intrinsics.checkNotNullExpressionValue(btnDelete, "btnDelete");
                // The delete button is hidden in every case.
                btnDelete.setVisibility(View.GONE);
                quickAction.btnMessage.setOnClickListener(new QuickActionClickListener(this, 1));
                quickAction.btnDetails.setOnClickListener(new QuickActionClickListener(this, 2));

                // Dispatcher.canBlockNumbers() decides whether the block button is shown. Its click listener is
                // attached either way.
                MaterialButton btnBlock = quickAction.btnBlock;
                Intrinsics.checkNotNullExpressionValue(btnBlock, "btnBlock");
                ViewVisibility.showIf(btnBlock, Dispatcher.canBlockNumbers());
                quickAction.btnBlock.setOnClickListener(new QuickActionClickListener(this, 3));

                quickAction.btnWhatsapp.setOnClickListener(new QuickActionClickListener(this, 4));
                quickAction.btnShare.setOnClickListener(new QuickActionClickListener(this, 5));
                quickAction.btnWhatsappBusiness.setOnClickListener(new QuickActionClickListener(this, 6));
                quickAction.btnVideoCall.setOnClickListener(new QuickActionClickListener(this, 7));

                TextView editText = binding.keyboard.getEditText();
                // With no edit text in the keyboard, no watcher is added, so the row stays
                // invisible and no number changes reach the host.
                if (editText != null) {
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // the input counts as blank when it is empty or holds only whitespace
                            boolean blank = true;
                            if (editable != null && editable.length() > 0) {
                                // For "  " the indices 0..1 are both whitespace, so blank stays
                                // true; for " 5" index 1 is not, so blank becomes false.
                                IntProgression indices = new IntRange(0, editable.length() - 1);
                                // An IntRange is not a Collection, so this passes through to the
                                // loop.
                                if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                                    Iterator iterator = indices.iterator();
                                    while (iterator.hasNext()) {
                                        if (!CharsKt.isWhitespace(editable.charAt(((IntIterator) iterator).nextInt()))) {
                                            blank = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (blank) {
                                // Blank text restores the rounded top corners from the dimension
                                // resource and hides the row.
                                setCornerRadius(DialFragment.this, getResources().getDimension(com.lanlador.call.dialer.R.dimen.bottom_dialog_round_corner));
                                AnimationCallbacks animationCallbacks = DialFragment.this.animations;
                                if (animationCallbacks != null) {
                                    ConstraintLayout root = binding.includeQuickAction.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "includeQuickAction.root");
                                    animationCallbacks.hideAnimated(root, true, false, AnimationCallbacks.DEFAULT_HIDE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("animations");
                                    throw null;
                                }
                            } else {
                                // Non-blank text sets the top corners to 0 and slides the row in.
                                setCornerRadius(DialFragment.this, 0f);
                                AnimationCallbacks animationCallbacks = DialFragment.this.animations;
                                if (animationCallbacks != null) {
                                    ConstraintLayout root = binding.includeQuickAction.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "includeQuickAction.root");
                                    animationCallbacks.showAnimated(root, true, Techniques.SlideInDown);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("animations");
                                    throw null;
                                }
                            }
                            // Runs after either branch on every change, so whitespace-only text is
                            // passed on as it is.
                            DialListener dialListener = DialFragment.this.listener;
                            if (dialListener != null) {
                                String text;
                                // A null editable is sent as "".
                                if (editable == null || (text = editable.toString()) == null) {
                                    text = "";
                                }
                                dialListener.onNumberChanged(text);
                            }
                        }
                    });
                }
                // DialerClickListener gets both the binding and the fragment.
                binding.btnCall.setOnClickListener(new DialerClickListener(binding, this));
            } else {
                // remoteConfig is read again here, and a null value at this point also throws.
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
        }

    }

    @Override
    public boolean shouldShowDialog() {
        // Always returns true.
        return true;
    }
}

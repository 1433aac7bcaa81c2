package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlador.call.dialer.view.layout.CustomKeyBoard;
import com.lanlador.call.dialer.view.ui.call.CallDetailsActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class DialFragment extends BaseBottomSheetFragment {
    public static final DialFragment NULL_INSTANCE = null;
    public static final String TAG = ((ClassReference) Reflection.a(DialFragment.class)).b();
    public Audios audios;
    public TrackerSource remoteConfig;
    public AnimationCallbacks animations;
    public FavoriteBinding binding;
    public DialListener listener;
    public final Lazy contactRepository;
    public final Lazy isWhatsappInstalled;
    public final Lazy isWhatsappBusinessInstalled;
    public final MutableLiveData<String> inputNumber;

    public DialFragment() {
        // Each Lazy computes its value on the first getValue call and reuses it after that, so
        // none of these factories run during construction.
        this.contactRepository = LazyKt.a(new CallLogViewModelInit());
        // The install check runs once per fragment instance. An install or removal after the first
        // check is not seen until the fragment is recreated.
        this.isWhatsappInstalled = LazyKt.a(new WhatsappInstalledCheck());
        this.isWhatsappBusinessInstalled = LazyKt.a(new WhatsappBusinessInstalledCheck());
        // Starts as null. setNumber supplies values, and the observer registered in Z reacts to
        // them.
        this.inputNumber = new MutableLiveData<>(null);
    }

    final class CallLogViewModelInit extends Lambda implements Function0 {
        CallLogViewModelInit() {
            super(0);
        }

        @Override
        public Object c() {
            return new CallLogViewModel(DialFragment.this.h0());
        }
    }

    final class WhatsappInstalledCheck extends Lambda implements Function0 {
        WhatsappInstalledCheck() {
            super(0);
        }

        @Override
        public Object c() {
            return PreferencesHelper.J(DialFragment.this.h0(), "com.whatsapp");
        }
    }

    final class WhatsappBusinessInstalledCheck extends Lambda implements Function0 {
        WhatsappBusinessInstalledCheck() {
            super(0);
        }

        @Override
        public Object c() {
            return PreferencesHelper.J(DialFragment.this.h0(), "com.whatsapp.w4b");
        }
    }

    public interface DialListener {
        void onDigitPressed(char digit);

        void onNumberChanged(String number);

        void onCallRequested(String number);
    }

    /**
     * Only the two corners set on the builder (e and f) get the radius. Does nothing once the view
     * is gone and binding is null.
     */
    public static final void setCornerRadius(DialFragment fragment, float radius) {
        Objects.requireNonNull(fragment);
        h51.b builder = new h51.b();
        builder.e = new d(radius);
        builder.f = new d(radius);
        FavoriteBinding binding = fragment.binding;
        MaterialCardView card;
        if (binding != null) {
            card = (MaterialCardView) binding.g;
        } else {
            card = null;
        }
        if (card != null) {
            card.setShapeAppearanceModel(builder.a());
        }
    }

    public final void onQuickAction(com.lanlador.call.dialer.model.QuickAction action) {
        FavoriteBinding binding = this.binding;
        CustomKeyBoard keyBoard;
        EditText editText;
        String number;
        // Any missing link in this chain, including a destroyed view, leaves number empty rather
        // than null.
        if (binding == null || (keyBoard = (CustomKeyBoard) binding.d) == null || (editText = keyBoard.getEditText()) == null
                || (number = EditTextHelper.c(editText)) == null) {
            number = "";
        }
        // Cases 0 and 2 pass this normalized form to ActivityHelper. The other cases use the raw
        // text as typed.
        String normalizedNumber = PhoneNumberFormatter.d(number);
        // Cases follow the enum's ordinal, so reordering the QuickAction constants changes which
        // action runs. Ordinals without a case do nothing.
        switch (action.ordinal()) {
            case 0: {
                // The lookup uses the raw text. A null contact or an id of 0 or less counts as no
                // contact and takes the first branch.
                Contact contact = ((CallLogViewModel) this.contactRepository.getValue()).e(number);
                int contactId = contact != null ? contact.p : 0;
                if (contactId <= 0) {
                    FragmentActivity activity = f0();
                    Intrinsics.e(normalizedNumber, "normalizePhoneNumber");
                    ActivityHelper.a(activity, normalizedNumber);
                } else {
                    ActivityHelper.n(f0(), contactId, false, 2);
                }
                break;
            }
            case 2: {
                FragmentActivity activity = f0();
                String[] numbers = new String[1];
                Intrinsics.e(normalizedNumber, "normalizePhoneNumber");
                numbers[0] = normalizedNumber;
                ActivityHelper.i(activity, numbers);
                break;
            }
            case 4: {
                String string = y().getString(com.lanlador.call.dialer.R.string.block_confirmation);
                Intrinsics.e(string, "resources.getString(baseString)");
                // The confirmation message shows the raw text exactly as typed.
                String message = String.format(string, Arrays.copyOf(new Object[]{number}, 1));
                Intrinsics.e(message, "format(format, *args)");
                // Captured here, so the block uses the number as it was when the dialog opened,
                // not any later edit.
                final String blockedNumber = number;
                final class BlockConfirmed extends Lambda implements Function0 {
                    BlockConfirmed() {
                        super(0);
                    }

                    @Override
                    public Object c() {
                        DialFragment fragment = DialFragment.this;
                        String[] numbers = {blockedNumber};
                        BlockNumbersCallback callback = BlockNumbersCallback.q;
                        Objects.requireNonNull(fragment);
                        // This runs only when the dialog's confirm action calls BlockConfirmed.
                        // Nothing is blocked before that.
                        Dispatcher.c(new BlockNumbersTask(numbers, fragment, callback));
                        return Unit.a;
                    }
                }
                new ConfirmationDialog<>(f0(), message, null, null, 0, 0, 0, false, null, new BlockConfirmed(), 508);
                break;
            }
            case 6:
                // Needs an attached BaseActivity. Any exception while building or starting the
                // intent is swallowed, and the tap then has no effect.
                try {
                    BaseActivity activity = getBaseActivity();
                    if (activity != null) {
                        PreferencesHelper.K(activity, Dispatcher.a(PreferencesHelper.q(activity, number), false));
                    }
                } catch (Exception ignored) {
                    // a failure to open the chat is ignored
                }
                break;
            case 7:
                // Same as the previous case, except the flag passed to Dispatcher.a is true.
                try {
                    BaseActivity activity = getBaseActivity();
                    if (activity != null) {
                        PreferencesHelper.K(activity, Dispatcher.a(PreferencesHelper.q(activity, number), true));
                    }
                } catch (Exception ignored) {
                    // a failure to open the chat is ignored
                }
                break;
            case 8: {
                Context context = h0();
                PreferencesHelper.K(context, CallDetailsActivity.P(context, number));
                break;
            }
            case 9: {
                // Skipped when no BaseActivity is available.
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    ActivityHelper.j(activity, number);
                }
                break;
            }
            case 10: {
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    PreferencesHelper.c(activity, number);
                }
                break;
            }
            default:
                break;
        }
    }

    public final void setNumber(String value) {
        Intrinsics.f(value, "value");
        // Null is rejected by the check above. Observers registered on inputNumber receive the new
        // value.
        this.inputNumber.k(value);
    }

    @Override
    public void L(Context context) {
        Intrinsics.f(context, "context");
        super.L(context);
        // A host that does not implement DialListener leaves listener null, and digit and text
        // callbacks are then skipped.
        if (context instanceof DialListener) {
            this.listener = (DialListener) context;
        }
    }

    @Override
    public View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        Context context = j();
        Context context2 = j();
        // Theme1 is the fallback when no context is attached. Otherwise the theme from
        // PreferencesHelper.j applies.
        int i = com.lanlador.call.dialer.R.style.Theme1;
        if (context2 != null) {
            i = PreferencesHelper.j(context2).a();
        }
        // Inflating through the themed wrapper gives the dial pad that theme, whatever the host's
        // theme is.
        View view = LayoutInflater.from(new ContextThemeWrapper(context, i)).inflate(com.lanlador.call.dialer.R.layout.fragment_dial, viewGroup, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one missing.
        int id = com.lanlador.call.dialer.R.id.btnCall;
        FloatingActionButton callButton = (FloatingActionButton) ViewBindings.c(view, com.lanlador.call.dialer.R.id.btnCall);
        if (callButton != null) {
            id = com.lanlador.call.dialer.R.id.customKeyBoard;
            CustomKeyBoard keyBoard = (CustomKeyBoard) ViewBindings.c(view, com.lanlador.call.dialer.R.id.customKeyBoard);
            if (keyBoard != null) {
                id = com.lanlador.call.dialer.R.id.expand_view;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.c(view, com.lanlador.call.dialer.R.id.expand_view);
                if (linearLayout != null) {
                    id = com.lanlador.call.dialer.R.id.includeQuickAction;
                    View quickActionView = ViewBindings.c(view, com.lanlador.call.dialer.R.id.includeQuickAction);
                    if (quickActionView != null) {
                        QuickActionBinding quickAction = QuickActionBinding.a(quickActionView);
                        id = com.lanlador.call.dialer.R.id.wrapperDialPad;
                        MaterialCardView dialPadCard = (MaterialCardView) ViewBindings.c(view, com.lanlador.call.dialer.R.id.wrapperDialPad);
                        if (dialPadCard != null) {
                            LinearLayout root = (LinearLayout) view;
                            this.binding = new FavoriteBinding(root, callButton, keyBoard, linearLayout, quickAction, dialPadCard);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void Q() {
        super.Q();
        // Cleared when the view is destroyed. Later setCornerRadius calls then skip the card, and
        // onQuickAction falls back to an empty number.
        this.binding = null;
    }

    @Override
    public void R() {
        super.R();
        // Cleared on detach, so no digit or text callback reaches a host that has gone.
        this.listener = null;
    }

    @Override
    public void Z(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        FavoriteBinding binding = this.binding;
        // Without a binding, none of the views below are wired up.
        if (binding != null) {
            CallLogViewModel callLogViewModel = (CallLogViewModel) this.contactRepository.getValue();
            Cursor cursor = null;
            // The cursor stays null when no source is returned. The load task below still runs
            // with it.
            ro cursorSource = PreferencesHelper.v(callLogViewModel.a, false, true);
            if (cursorSource != null) {
                cursor = cursorSource.f();
            }
            final class HideCallback extends Lambda implements Function0 {
                HideCallback() {
                    super(0);
                }

                @Override
                public Object c() {
                    DialFragment.this.s0();
                    return Unit.a;
                }
            }
            final class DigitPressHandler extends Lambda implements Function1 {
                DigitPressHandler() {
                    super(1);
                }

                @Override
                public Object i(Object key) {
                    char c = (Character) key;
                    // Both settings default to off. When either is on, audios must already be
                    // assigned, or the key press throws.
                    if (PreferencesHelper.j(DialFragment.this.h0()).b.getBoolean("tone_when_dial", false)) {
                        Audios audios = DialFragment.this.audios;
                        if (audios != null) {
                            audios.l(c);
                        } else {
                            Intrinsics.k("audios");
                            throw null;
                        }
                    }
                    if (PreferencesHelper.j(DialFragment.this.h0()).b.getBoolean("vibrate_when_dial", false)) {
                        Audios audios2 = DialFragment.this.audios;
                        if (audios2 != null) {
                            audios2.p(20L);
                        } else {
                            Intrinsics.k("audios");
                            throw null;
                        }
                    }
                    // The digit is reported to the listener after any tone and vibration.
                    DialFragment.DialListener dialListener = DialFragment.this.listener;
                    if (dialListener != null) {
                        dialListener.onDigitPressed(c);
                    }
                    return Unit.a;
                }
            }

            // Contact loading is handed to Dispatcher with the cursor above, which may be null.
            Dispatcher.c(new ContactsLoadTask(new ContactsHelper(callLogViewModel.a), false, new ContactsLoadedCallback(callLogViewModel, cursor)));
            this.inputNumber.e(this.D(), new DisplayValueObserver(binding, this));
            CustomKeyBoard customKeyBoard = (CustomKeyBoard) binding.d;
            HideCallback callback = new HideCallback();
            Objects.requireNonNull(customKeyBoard);
            customKeyBoard.I = callback;
            DigitPressHandler handler = new DigitPressHandler();
            Objects.requireNonNull(customKeyBoard);
            customKeyBoard.J = handler;
            ((LinearLayout) binding.e).setOnClickListener(new ClickHandler5(binding, this));
            QuickActionBinding quickAction = (QuickActionBinding) binding.f;
            MaterialButton whatsappButton = (MaterialButton) quickAction.i;
            Intrinsics.e(whatsappButton, "btnWhatsapp");
            // remoteConfig must be assigned before this runs, or view setup throws here.
            TrackerSource trackerSource = this.remoteConfig;
            if (trackerSource == null) {
                Intrinsics.k("remoteConfig");
                throw null;
            }
            // The WhatsApp button shows only when trackerSource is active and the app is
            // installed. Otherwise it is GONE and takes no space.
            whatsappButton.setVisibility(trackerSource.isActive() && ((Boolean) this.isWhatsappInstalled.getValue()).booleanValue() ? View.VISIBLE : View.GONE);
            MaterialButton whatsappBusinessButton = (MaterialButton) quickAction.j;
            Intrinsics.e(whatsappBusinessButton, "btnWhatsappBusiness");
            trackerSource = this.remoteConfig;
            if (trackerSource != null) {
                // The same rule applies to the business app's button.
                whatsappBusinessButton.setVisibility(!trackerSource.isActive() || !((Boolean) this.isWhatsappBusinessInstalled.getValue()).booleanValue() ? View.GONE : View.VISIBLE);
                ((QuickActionBinding) binding.f).c().setBackgroundResource(com.lanlador.call.dialer.R.drawable.round_top_corners);
                ((QuickActionBinding) binding.f).c().setVisibility(View.INVISIBLE);
                ((MaterialButton) quickAction.c).setOnClickListener(new QuickActionClickListener(this, 0));
                // The delete button is always hidden on this screen.
                MaterialButton btnDelete = (MaterialButton) quickAction.g;
                Intrinsics.e(btnDelete, "btnDelete");
                btnDelete.setVisibility(View.GONE);
                ((MaterialButton) quickAction.e).setOnClickListener(new QuickActionClickListener(this, 1));
                ((MaterialButton) quickAction.f).setOnClickListener(new QuickActionClickListener(this, 2));

                // Dispatcher.f() decides whether the block button is shown. Its click listener is
                // attached either way.
                MaterialButton btnBlock = (MaterialButton) quickAction.d;
                Intrinsics.e(btnBlock, "btnBlock");
                ViewVisibility.d(btnBlock, Dispatcher.f());
                ((MaterialButton) quickAction.d).setOnClickListener(new QuickActionClickListener(this, 3));

                ((MaterialButton) quickAction.i).setOnClickListener(new QuickActionClickListener(this, 4));
                ((MaterialButton) quickAction.k).setOnClickListener(new QuickActionClickListener(this, 5));
                ((MaterialButton) quickAction.j).setOnClickListener(new QuickActionClickListener(this, 6));
                ((MaterialButton) quickAction.h).setOnClickListener(new QuickActionClickListener(this, 7));

                TextView editText = ((CustomKeyBoard) binding.d).getEditText();
                if (editText != null) {
                    // The quick-action panel starts invisible. Each text change reshapes the card,
                    // animates the panel, and then reports the full text to the listener.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // the input counts as blank when it is empty or holds only whitespace
                            boolean blank = true;
                            // Example: "" and "  " count as blank, but " 5" does not, because the
                            // scan stops at the first non-whitespace character.
                            if (editable != null && editable.length() > 0) {
                                IntProgression indices = new IntRange(0, editable.length() - 1);
                                if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                                    Iterator iterator = indices.iterator();
                                    while (((IntProgressionIterator) iterator).r) {
                                        if (!CharsKt.c(editable.charAt(((IntIterator) iterator).a()))) {
                                            blank = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (blank) {
                                // Blank input restores the rounded corners from
                                // bottom_dialog_round_corner.
                                setCornerRadius(DialFragment.this, y().getDimension(com.lanlador.call.dialer.R.dimen.bottom_dialog_round_corner));
                                AnimationCallbacks animationCallbacks = DialFragment.this.animations;
                                if (animationCallbacks != null) {
                                    ConstraintLayout root = ((QuickActionBinding) binding.f).c();
                                    Intrinsics.e(root, "includeQuickAction.root");
                                    AnimationCallbacks.DefaultImpls.a(animationCallbacks, root, true, false, null, 8, null);
                                } else {
                                    Intrinsics.k("animations");
                                    throw null;
                                }
                            } else {
                                // Non-blank input sets the corners to 0 and runs SlideInDown on
                                // the quick-action panel.
                                setCornerRadius(DialFragment.this, 0f);
                                AnimationCallbacks animationCallbacks = DialFragment.this.animations;
                                if (animationCallbacks != null) {
                                    ConstraintLayout root = ((QuickActionBinding) binding.f).c();
                                    Intrinsics.e(root, "includeQuickAction.root");
                                    animationCallbacks.I(root, true, Techniques.SlideInDown);
                                } else {
                                    Intrinsics.k("animations");
                                    throw null;
                                }
                            }
                            DialListener dialListener = DialFragment.this.listener;
                            if (dialListener != null) {
                                String str;
                                // A null editable is reported as an empty string.
                                if (editable == null || (str = editable.toString()) == null) {
                                    str = "";
                                }
                                dialListener.onNumberChanged(str);
                            }
                        }
                    });
                }
                ((FloatingActionButton) binding.c).setOnClickListener(new ClickHandler3(binding, this));
            } else {
                Intrinsics.k("remoteConfig");
                throw null;
            }
        }

    }

    @Override
    public boolean isExpanded() {
        // Always reports the sheet as expanded.
        return true;
    }
}

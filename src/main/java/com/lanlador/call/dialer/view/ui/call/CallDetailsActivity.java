package com.lanlador.call.dialer.view.ui.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.ActivityCallDetailsBinding;

import java.util.Locale;
import java.util.Objects;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.CallDetailsAdapter;
import unnamed.CallLogViewModel;
import unnamed.DialerBaseActivity;
import unnamed.PhoneLookupCallback;
import unnamed.PreferencesHelper;
import unnamed.SpacingDecoration;
import unnamed.StickyHeaderDecoration;
import unnamed.ViewFinder;

public final class CallDetailsActivity extends DialerBaseActivity {

    public static final class CallDetailsIntents {

        public static Intent createIntent(Context context, String phoneNumber) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intent intent = new Intent(context, CallDetailsActivity.class);
            // The "phone" key must match the extra that PhoneExtraProvider reads.
            intent.putExtra("phone", phoneNumber);
            return intent;
        }
    }

    public static final int NO_ID = 0;
    public final Lazy phone$delegate;
    public ActivityCallDetailsBinding binding;
    public final Lazy presenter$delegate;
    public final Lazy adapter$delegate;

    public CallDetailsActivity() {
        super();
        final class PhoneExtraProvider extends Lambda implements Function0 {
            public PhoneExtraProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return CallDetailsActivity.this.getIntent().getStringExtra("phone");
            }
        }
        // Lazy so that getIntent() is read on first use, after the activity is attached, rather
        // than in the constructor.
        phone$delegate = LazyKt.lazy(new PhoneExtraProvider());
        final class PresenterProvider extends Lambda implements Function0 {
            public PresenterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CallDetailsActivity activity = CallDetailsActivity.this;
                int i = CallDetailsActivity.NO_ID;
                return new CallLogViewModel(Objects.requireNonNull(activity));
            }
        }
        presenter$delegate = LazyKt.lazy(new PresenterProvider());
        final class AdapterProvider extends Lambda implements Function0 {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CallDetailsActivity activity = CallDetailsActivity.this;
                int i = CallDetailsActivity.NO_ID;
                return new CallDetailsAdapter(Objects.requireNonNull(activity));
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and added later through setContentView. This lets the
        // required-view checks run before anything is shown.
        View inflate = getLayoutInflater().inflate(R.layout.activity_call_details, null, false);
        int i = R.id.callHistoryList;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.callHistoryList);
        if (recyclerView != null) {
            i = R.id.callLogPlaceholder;
            MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(inflate, R.id.callLogPlaceholder);
            if (materialTextView != null) {
                i = R.id.clPlaceHolders;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.clPlaceHolders);
                if (linearLayoutCompat != null) {
                    i = R.id.toolBar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, R.id.toolBar);
                    if (toolbar != null) {
                        ConstraintLayout layout = (ConstraintLayout) inflate;
                        this.binding = new ActivityCallDetailsBinding(layout, recyclerView, materialTextView, linearLayoutCompat, toolbar);
                        setContentView(layout);
                        ActivityCallDetailsBinding activityCallDetailsBinding = this.binding;
                        if (activityCallDetailsBinding != null) {
                            setupToolbar(activityCallDetailsBinding.toolBar, true);
                            // Without a "phone" extra, the screen keeps only the toolbar, and no
                            // history is ever loaded.
                            if (((String) this.phone$delegate.getValue()) != null) {
                                setTitle((String) this.phone$delegate.getValue());
                                String str = (String) this.phone$delegate.getValue();
                                Intrinsics.checkNotNull(str);
                                String str2 = str;
                                PhoneNumberUtil util = PhoneNumberUtil.createInstance(this);
                                // Use the national number when parsing succeeds, otherwise keep the raw value.
                                try {
                                    Phonenumber.PhoneNumber number;
                                    // A leading "+" carries its own country code, so no default
                                    // region is passed. Other numbers are read against the
                                    // device's country.
                                    if (str2.startsWith("+")) {
                                        number = util.parse(str2, null);
                                    } else {
                                        String deviceCountryCode = PreferencesHelper.getDefaultCountryCode(this);
                                        Intrinsics.checkNotNullExpressionValue(deviceCountryCode, "CountryCodeManager().getDeviceCountryCode(this)");
                                        // Locale.ROOT keeps the upper-casing of the region code
                                        // the same whatever the user's locale.
                                        String upperCase = deviceCountryCode.toUpperCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                        number = util.parse(str2, upperCase);
                                    }
                                    // The national number drops the country code. For example, "+1
                                    // 555 010 0000" becomes 5550100000. Leading zeros are lost
                                    // because it is a long.
                                    String l = Long.valueOf(number.getNationalNumber()).toString();
                                    if (l != null) {
                                        str2 = l;
                                    }
                                } catch (Exception unused) {
                                }
                                ((CallLogViewModel) this.presenter$delegate.getValue()).loadCalls(str2, false, null, new PhoneLookupCallback(this));
                                return;
                            }
                            return;
                        }
                        // Binding is assigned just above, so this branch only covers a null
                        // binding. throwUninitialized throws, and the following throw only ends
                        // the path.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // i always holds the ID of the view being looked up, so this message names the first
        // required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * This runs after onCreate, so binding is set here unless onCreate threw.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActivityCallDetailsBinding activityCallDetailsBinding = this.binding;
        if (activityCallDetailsBinding != null) {
            activityCallDetailsBinding.callHistoryList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is lazy and created once, so the list and the sticky header decoration
            // share the same instance.
            activityCallDetailsBinding.callHistoryList.setAdapter((CallDetailsAdapter) this.adapter$delegate.getValue());
            activityCallDetailsBinding.callHistoryList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.medium_margin)));
            // Item decorations run in the order they are added, so this one is applied after the
            // spacing.
            activityCallDetailsBinding.callHistoryList.addItemDecoration(new StickyHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.sticky_header_size), (CallDetailsAdapter) this.adapter$delegate.getValue()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void handleDialerResult(ActivityResult event) {
    }
}

package com.lanlador.call.dialer.view.ui.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityCallDetailsBinding;
import unnamed.BaseActivity;
import unnamed.BaseLambda;
import unnamed.CallDetailsAdapter;
import unnamed.CallDetailsPresenter;
import unnamed.CountryCodeManager;
import unnamed.Event;
import unnamed.LazyValue;
import unnamed.NullChecks;
import unnamed.ParsedNumber;
import unnamed.PhoneLookupCallback;
import unnamed.PhoneNumberParser;
import unnamed.SpaceItemDecoration;
import unnamed.StickyHeaderDecoration;
import unnamed.ValueSupplier;
import unnamed.ViewFinder;

public final class CallDetailsActivity extends BaseActivity {

    public static final class CallDetailsIntents {

        public static Intent createIntent(Context context, String phoneNumber) {
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull(phoneNumber, "phoneNumber");
            Intent intent = new Intent(context, CallDetailsActivity.class);
            // The "phone" key must match the extra that PhoneExtraProvider reads.
            intent.putExtra("phone", phoneNumber);
            return intent;
        }
    }

    public static final int NO_ID = 0;
    public final LazyValue phone$delegate;
    public ActivityCallDetailsBinding binding;
    public final LazyValue presenter$delegate;
    public final LazyValue adapter$delegate;

    public CallDetailsActivity() {
        super();
        final class PhoneExtraProvider extends BaseLambda implements ValueSupplier {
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
        phone$delegate = new LazyValue<>(new PhoneExtraProvider());
        final class PresenterProvider extends BaseLambda implements ValueSupplier {
            public PresenterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CallDetailsActivity activity = CallDetailsActivity.this;
                int i = CallDetailsActivity.NO_ID;
                return new CallDetailsPresenter(Objects.requireNonNull(activity));
            }
        }
        presenter$delegate = new LazyValue<>(new PresenterProvider());
        final class AdapterProvider extends BaseLambda implements ValueSupplier {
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
        adapter$delegate = new LazyValue<>(new AdapterProvider());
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
                        this.binding = new ActivityCallDetailsBinding(layout, recyclerView, linearLayoutCompat, toolbar);
                        setContentView(layout);
                        ActivityCallDetailsBinding activityCallDetailsBinding = this.binding;
                        if (activityCallDetailsBinding != null) {
                            setupToolbar(activityCallDetailsBinding.toolBar);
                            // Without a "phone" extra, the screen keeps only the toolbar, and no
                            // history is ever loaded.
                            if (((String) this.phone$delegate.getValue()) != null) {
                                setTitle((String) this.phone$delegate.getValue());
                                String str = (String) this.phone$delegate.getValue();
                                NullChecks.checkNotNull(str);
                                String str2 = str;
                                PhoneNumberParser util = PhoneNumberParser.getInstance(this);
                                // Use the national number when parsing succeeds, otherwise keep the raw value.
                                try {
                                    ParsedNumber number;
                                    // A leading "+" carries its own country code, so no default
                                    // region is passed. Other numbers are read against the
                                    // device's country.
                                    if (str2.startsWith("+")) {
                                        number = util.parse(str2, null);
                                    } else {
                                        String deviceCountryCode = CountryCodeManager.getDeviceCountryCode(this);
                                        NullChecks.checkExpressionNotNull(deviceCountryCode, "CountryCodeManager().getDeviceCountryCode(this)");
                                        // Locale.ROOT keeps the upper-casing of the region code
                                        // the same whatever the user's locale.
                                        String upperCase = deviceCountryCode.toUpperCase(Locale.ROOT);
                                        NullChecks.checkExpressionNotNull(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                        number = util.parse(str2, upperCase);
                                    }
                                    // The national number drops the country code. For example, "+1
                                    // 555 010 0000" becomes 5550100000. Leading zeros are lost
                                    // because it is a long.
                                    String l = Long.valueOf(number.nationalNumber).toString();
                                    if (l != null) {
                                        str2 = l;
                                    }
                                } catch (Exception unused) {
                                }
                                ((CallDetailsPresenter) this.presenter$delegate.getValue()).loadCallHistory(str2, false, null, new PhoneLookupCallback(this));
                                return;
                            }
                            return;
                        }
                        // Binding is assigned just above, so this branch only covers a null
                        // binding. throwUninitialized throws, and the following throw only ends
                        // the path.
                        NullChecks.throwUninitialized("binding");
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
            activityCallDetailsBinding.callHistoryList.setLayoutManager(new LinearLayoutManager(1));
            // The adapter is lazy and created once, so the list and the sticky header decoration
            // share the same instance.
            activityCallDetailsBinding.callHistoryList.setAdapter((CallDetailsAdapter) this.adapter$delegate.getValue());
            activityCallDetailsBinding.callHistoryList.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.medium_margin)));
            // Item decorations run in the order they are added, so this one is applied after the
            // spacing.
            activityCallDetailsBinding.callHistoryList.addItemDecoration(new StickyHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.sticky_header_size), (CallDetailsAdapter) this.adapter$delegate.getValue()));
            return;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final void onEvent(Event event) {
    }
}

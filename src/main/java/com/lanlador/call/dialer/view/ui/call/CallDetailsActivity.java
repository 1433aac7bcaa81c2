/*
 * Shows the call history for one phone number passed in by the launching intent. onCreate inflates
 * the layout, confirms every required view exists, titles the screen with the number, reduces it
 * to its national number when libphonenumber can parse it, and asks the view model to load
 * matching calls, handing the results to a PhoneLookupCallback. onPostCreate then wires the list
 * to the adapter and decorations, so it depends on onCreate having set binding first. The number,
 * view model and adapter are each built once, on first access, through lazy holders.
 */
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

        /**
         * Builds the intent that opens this screen, storing the number under the "phone" key that
         * phoneLazy reads back, so the two keys must match. A null context or number fails at the
         * checks before any intent is made.
         */
        public static Intent createIntent(Context context, String phoneNumber) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intent intent = new Intent(context, CallDetailsActivity.class);
            intent.putExtra("phone", phoneNumber);
            return intent;
        }
    }

    public static final int NO_ID = 0;
    /**
     * Read from the intent on the first getValue and cached after that. It is null when the extra
     * is absent, and onCreate then skips both the title and the call load.
     */
    public final Lazy phoneLazy;
    /**
     * Assigned only in onCreate, once all required views are found; onPostCreate throws if it is
     * still null at that point.
     */
    public ActivityCallDetailsBinding binding;
    /**
     * The view model and the adapter are each constructed with this activity on first use, and the
     * same instance is returned on every later getValue.
     */
    public final Lazy viewModelLazy;
    public final Lazy adapterLazy;

    public CallDetailsActivity() {
        super();
        final class PhoneExtraProvider extends Lambda implements Function0 {
            public PhoneExtraProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // getIntent runs only when the lazy value is first read, not while the constructor
                // runs, so the activity already holds its launch intent by then.
                return CallDetailsActivity.this.getIntent().getStringExtra("phone");
            }
        }
        phoneLazy = LazyKt.lazy(new PhoneExtraProvider());
        final class CallLogViewModelProvider extends Lambda implements Function0 {
            public CallLogViewModelProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CallDetailsActivity activity = CallDetailsActivity.this;
                return new CallLogViewModel(Objects.requireNonNull(activity));
            }
        }
        viewModelLazy = LazyKt.lazy(new CallLogViewModelProvider());
        final class AdapterProvider extends Lambda implements Function0 {
            public AdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CallDetailsActivity activity = CallDetailsActivity.this;
                return new CallDetailsAdapter(Objects.requireNonNull(activity));
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root view itself becomes the content view further
        // down.
        View view = getLayoutInflater().inflate(R.layout.activity_call_details, null, false);
        // Before each lookup missingId is advanced to the ID being searched, so a failed lookup
        // leaves it naming exactly that view.
        int missingId = R.id.callHistoryList;
        RecyclerView callHistoryList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.callHistoryList);
        if (callHistoryList != null) {
            missingId = R.id.callLogPlaceholder;
            MaterialTextView callLogPlaceholder = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.callLogPlaceholder);
            if (callLogPlaceholder != null) {
                missingId = R.id.clPlaceHolders;
                LinearLayoutCompat clPlaceHolders = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.clPlaceHolders);
                if (clPlaceHolders != null) {
                    missingId = R.id.toolBar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolBar);
                    if (toolbar != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        this.binding = new ActivityCallDetailsBinding(layout, callHistoryList, callLogPlaceholder, clPlaceHolders, toolbar);
                        setContentView(layout);
                        ActivityCallDetailsBinding activityCallDetailsBinding = this.binding;
                        if (activityCallDetailsBinding != null) {
                            setupToolbar(activityCallDetailsBinding.toolBar, true);
                            // With no number supplied, the screen keeps only its toolbar and loads
                            // no calls.
                            if (this.phoneLazy.getValue() != null) {
                                setTitle((String) this.phoneLazy.getValue());
                                String searchNumber = (String) this.phoneLazy.getValue();
                                Intrinsics.checkNotNull(searchNumber);
                                PhoneNumberUtil util = PhoneNumberUtil.createInstance(this);
                                // Use the national number when parsing succeeds, otherwise keep the raw value.
                                try {
                                    Phonenumber.PhoneNumber number;
                                    // A number starting with "+" carries its own country code, so
                                    // no default region is needed. For example, "+1 650-555-0100"
                                    // parses to national number 6505550100. Any other number is
                                    // read against the stored country code, upper-cased to match
                                    // the region codes libphonenumber expects.
                                    if (searchNumber.startsWith("+")) {
                                        number = util.parse(searchNumber, null);
                                    } else {
                                        String deviceCountryCode = PreferencesHelper.getDefaultCountryCode(this);
                                        Intrinsics.checkNotNullExpressionValue(deviceCountryCode, "CountryCodeManager().getDeviceCountryCode(this)");
                                        String regionCode = deviceCountryCode.toUpperCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(regionCode, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                        number = util.parse(searchNumber, regionCode);
                                    }
                                    // getNationalNumber returns a long, so the country code is
                                    // dropped, along with any leading zeros of the national part.
                                    String nationalNumber = Long.valueOf(number.getNationalNumber()).toString();
                                    if (nationalNumber != null) {
                                        searchNumber = nationalNumber;
                                    }
                                } catch (Exception unused) {
                                }
                                ((CallLogViewModel) this.viewModelLazy.getValue()).loadCalls(searchNumber, false, null, new PhoneLookupCallback(this));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // missingId always holds the ID of the view being looked up, so this message names the
        // first required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActivityCallDetailsBinding activityCallDetailsBinding = this.binding;
        if (activityCallDetailsBinding != null) {
            // The list is laid out vertically, with the cached adapter set as its source.
            activityCallDetailsBinding.callHistoryList.setLayoutManager(new LinearLayoutManager(this));
            activityCallDetailsBinding.callHistoryList.setAdapter((CallDetailsAdapter) this.adapterLazy.getValue());
            activityCallDetailsBinding.callHistoryList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.medium_margin)));
            // Receives the same adapter instance the list uses, because adapterLazy returns one
            // cached object.
            activityCallDetailsBinding.callHistoryList.addItemDecoration(new StickyHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.sticky_header_size), (CallDetailsAdapter) this.adapterLazy.getValue()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void handleDialerResult(ActivityResult result) {
    }
}

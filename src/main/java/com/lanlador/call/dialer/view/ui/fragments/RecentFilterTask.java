package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NativeAdsViewModel;
import unnamed.CallLogViewModel;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import unnamed.Contact;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.NumberUtils;
import unnamed.PhoneNumber;
import unnamed.PreferencesHelper;
import com.lanlador.call.dialer.databinding.RecentBinding;
import unnamed.RecentCall;
import unnamed.RecentCallMerger;
import unnamed.RecentCallRecord;
import kotlin.Unit;
import unnamed.ViewVisibility;

/**
 * Publishes the recent calls for the current query. When that list is empty and a query is set, it
 * also shows matching call-log entries as contacts.
 */
public final class RecentFilterTask extends Lambda implements Function0 {
    public final RecentFragment fragment;
    public final boolean resetFirst;
    public final ArrayList<RecentCall> recents;
    public final String query;

    public RecentFilterTask(RecentFragment recentFragment, boolean resetFirst2, ArrayList<RecentCall> recents2, String query) {
        super(0);
        this.fragment = recentFragment;
        this.resetFirst = resetFirst2;
        this.recents = recents2;
        this.query = query;
    }

    @Override
    public Object invoke() {
        // Does nothing once the fragment is detached, because the steps below call
        // requireContext().
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            if (this.resetFirst) {
                this.fragment.getRecentAdapter().submitList(null);
            }
            ArrayList<RecentCall> arrayList = this.recents;
            Context fragmentContext = this.fragment.requireContext();
            NativeAdsViewModel adsInteractor = this.fragment.adsInteractor;
            // adsInteractor must be assigned before this task runs, or it throws
            // UninitializedPropertyAccessException.
            if (adsInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adsInteractor");
                throw null;
            }
            // mergeAds receives the same list object that is submitted on the next line, so the
            // merge happens before submission.
            RecentCallMerger.mergeAds(arrayList, fragmentContext, (List) adsInteractor.getNativeAds().getValue());
            this.fragment.getRecentAdapter().submitList(this.recents);
            Context context = this.fragment.requireContext();
            // The search fallback runs only when the recent list is empty and the query is
            // non-empty. In every other case the frequent list is cleared.
            if (this.recents.size() == 0) {
                String query2 = this.query;
                if (query2 != null && query2.length() > 0) {
                    CallLogViewModel callLogViewModel = this.fragment.getCallLogViewModel();
                    // If there is no view model or no call log, the frequent adapter keeps its
                    // previous contents.
                    if (callLogViewModel != null) {
                        Iterable callLogs = callLogViewModel.callLogs;
                        if (callLogs != null) {
                            String newQuery = this.query;
                            boolean resetFirst2 = this.resetFirst;
                            RecentFragment recentFragment = this.fragment;
                            if (newQuery == null) {
                                newQuery = "";
                            }
                            ArrayList<RecentCallRecord> matchedRecords = new ArrayList<>();
                            for (Object element : callLogs) {
                                RecentCallRecord callRecord = (RecentCallRecord) element;
                                String recordName = callRecord.name;
                                // Uses the same four matching rules as the favorites filter:
                                // number, name, normalized name, and normalized query.
                                if (callRecord.matches(newQuery) || StringsKt.contains(recordName, newQuery, true) || StringsKt.contains(NumberUtils.normalizeText(recordName), newQuery, true) || StringsKt.contains(recordName, NumberUtils.normalizeText(newQuery), true)) {
                                    matchedRecords.add(callRecord);
                                }
                            }
                            ArrayList<Contact> frequentContacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchedRecords, 10));
                            for (RecentCallRecord callRecord : matchedRecords) {
                                // Turn the call log record into a contact entry
                                Contact contact = new Contact();
                                contact.setName(callRecord.name);
                                contact.contactId = callRecord.contactId;
                                contact.id = callRecord.id;
                                ArrayList<PhoneNumber> phoneNumbers = contact.phoneNumbers;
                                for (String number : callRecord.phoneNumbers) {
                                    phoneNumbers.add(new PhoneNumber(number, 2, "", NumberUtils.normalizePhoneNumber(number)));
                                }
                                // The record's single photo URI is used for both the full photo
                                // and the thumbnail.
                                contact.setPhotoUri(callRecord.photoUri);
                                contact.setThumbnailUri(callRecord.photoUri);
                                frequentContacts.add(contact);
                            }
                            if (resetFirst2) {
                                recentFragment.getFrequentAdapter().submitList(null);
                            }
                            recentFragment.getFrequentAdapter().submitList(frequentContacts);
                        }
                    }
                } else {
                    this.fragment.getFrequentAdapter().submitList(null);
                }
            } else {
                this.fragment.getFrequentAdapter().submitList(null);
            }
            RecentFragment recentFragment2 = this.fragment;
            RecentBinding binding = recentFragment2.binding;
            if (binding != null) {
                ArrayList<RecentCall> recents2 = this.recents;
                // The empty-state text depends on whether call-history permission has been
                // granted.
                int placeHolder = PreferencesHelper.hasPermission(context, 10) ? R.string.no_previous_calls : R.string.could_not_access_the_call_history;
                binding.recentPlaceholder.setText(placeHolder);
                if (recents2.isEmpty()) {
                    MaterialTextView materialTextView = binding.recentPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(materialTextView, "recentPlaceholder");
                    ViewVisibility.show(materialTextView);
                    MaterialButton materialButton = (MaterialButton) binding.recentAccess;
                    Intrinsics.checkNotNullExpressionValue(materialButton, "recentAccess");
                    // The access button is hidden once the permission is granted, so it shows only
                    // when access is missing.
                    ViewVisibility.hideIf(materialButton, PreferencesHelper.hasPermission(context, 10));
                    RecyclerView recentList = (RecyclerView) binding.recentList;
                    Intrinsics.checkNotNullExpressionValue(recentList, "recentList");
                    ViewVisibility.hide(recentList);
                    LinearLayoutCompat linearLayoutCompat2 = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "llPlaceHolders");
                    ViewVisibility.show(linearLayoutCompat2);
                    MaterialButtonToggleGroup materialButtonToggleGroup2 = (MaterialButtonToggleGroup) binding.filterToggleGroup;
                    Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup2, "filterToggleGroup");
                    ViewVisibility.show(materialButtonToggleGroup2);
                    // If the recent list is empty but the frequent list has matches, the matches
                    // take the place of the placeholder and the filter buttons. Otherwise the
                    // contact list stays hidden.
                    if (recentFragment2.getRecentAdapter().getItemCount() != 0 || recentFragment2.getFrequentAdapter().getItemCount() <= 0) {
                        RecyclerView recyclerView = binding.contactList;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "contactList");
                        ViewVisibility.hide(recyclerView);
                    } else {
                        MaterialTextView materialTextView2 = binding.recentPlaceholder;
                        Intrinsics.checkNotNullExpressionValue(materialTextView2, "recentPlaceholder");
                        ViewVisibility.hide(materialTextView2);
                        LinearLayoutCompat linearLayoutCompat3 = binding.llPlaceHolders;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "llPlaceHolders");
                        ViewVisibility.hide(linearLayoutCompat3);
                        RecyclerView contactList = binding.contactList;
                        Intrinsics.checkNotNullExpressionValue(contactList, "contactList");
                        ViewVisibility.show(contactList);
                        MaterialButtonToggleGroup materialButtonToggleGroup3 = (MaterialButtonToggleGroup) binding.filterToggleGroup;
                        Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup3, "filterToggleGroup");
                        ViewVisibility.hide(materialButtonToggleGroup3);
                    }
                } else {
                    // When there are recents, the recent list and filters are shown and the
                    // placeholder, access button and contact list are hidden.
                    MaterialTextView materialTextView3 = binding.recentPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(materialTextView3, "recentPlaceholder");
                    ViewVisibility.hide(materialTextView3);
                    MaterialButton materialButton2 = (MaterialButton) binding.recentAccess;
                    Intrinsics.checkNotNullExpressionValue(materialButton2, "recentAccess");
                    ViewVisibility.hide(materialButton2);
                    RecyclerView recyclerView2 = (RecyclerView) binding.recentList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recentList");
                    ViewVisibility.show(recyclerView2);
                    LinearLayoutCompat linearLayoutCompat4 = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "llPlaceHolders");
                    ViewVisibility.hide(linearLayoutCompat4);
                    MaterialButtonToggleGroup materialButtonToggleGroup4 = (MaterialButtonToggleGroup) binding.filterToggleGroup;
                    Intrinsics.checkNotNullExpressionValue(materialButtonToggleGroup4, "filterToggleGroup");
                    ViewVisibility.show(materialButtonToggleGroup4);

                    RecyclerView recyclerView3 = binding.contactList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "contactList");
                    ViewVisibility.hide(recyclerView3);
                }
            }
        }
        return Unit.INSTANCE;
    }

}

/*
 * Refreshes the recent-calls screen for a given query. The recents list gets ads merged in and
 * goes to the recent adapter. When that list ends up empty under a non-empty query, the view
 * model's call log is searched and the matches go to the frequent adapter as contacts instead. The
 * task then chooses which of the placeholder, access button, recent list, filter toggle and
 * contact list are visible, based on the recents and on the item counts of the two adapters.
 * Nothing happens unless the fragment is attached when invoke runs.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.util.ArrayList;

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

public final class RecentFilterTask extends Lambda implements Function0 {
    public final RecentFragment fragment;
    public final boolean resetFirst;
    public final ArrayList<RecentCall> recents;
    public final String query;

    public RecentFilterTask(RecentFragment recentFragment, boolean resetFirst, ArrayList<RecentCall> recents, String query) {
        super(0);
        this.fragment = recentFragment;
        this.resetFirst = resetFirst;
        this.recents = recents;
        this.query = query;
    }

    @Override
    public Object invoke() {
        // Every step needs an attached fragment, because requireContext and the adapters are used
        // throughout.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            if (this.resetFirst) {
                // With resetFirst the recent adapter is given null before the new list, so the
                // list is not submitted on top of the previous one.
                this.fragment.getRecentAdapter().submitList(null);
            }
            Context fragmentContext = this.fragment.requireContext();
            NativeAdsViewModel adsInteractor = this.fragment.adsInteractor;
            if (adsInteractor == null) {
                // adsInteractor has to be set before this task runs; otherwise this throws.
                Intrinsics.throwUninitializedPropertyAccessException("adsInteractor");
                throw null;
            }
            // mergeAds gets the same recents list that is submitted next, so the empty checks
            // below see the list after merging.
            RecentCallMerger.mergeAds(this.recents, fragmentContext, adsInteractor.getNativeAds().getValue());
            this.fragment.getRecentAdapter().submitList(this.recents);
            Context context = this.fragment.requireContext();
            // The frequent list is filled only when recents is empty and the query is non-empty,
            // and every other case clears it. The exception is a null view model or null callLogs,
            // which leaves the frequent adapter as it was.
            if (this.recents.size() == 0) {
                if (this.query != null && this.query.length() > 0) {
                    CallLogViewModel callLogViewModel = this.fragment.getCallLogViewModel();
                    if (callLogViewModel != null) {
                        ArrayList<RecentCallRecord> callLogs = callLogViewModel.callLogs;
                        if (callLogs != null) {
                            String searchQuery = this.query;
                            if (searchQuery == null) {
                                searchQuery = "";
                            }
                            ArrayList<RecentCallRecord> matchedRecords = new ArrayList<>();
                            for (RecentCallRecord callRecord : callLogs) {
                                String recordName = callRecord.name;
                                // Same matching as for favorites: a record matches through its own
                                // matches check, or through its name containing the query,
                                // ignoring case, in raw or normalized form.
                                if (callRecord.matches(searchQuery) || StringsKt.contains(recordName, searchQuery, true) || StringsKt.contains(NumberUtils.normalizeText(recordName), searchQuery, true) || StringsKt.contains(recordName, NumberUtils.normalizeText(searchQuery), true)) {
                                    matchedRecords.add(callRecord);
                                }
                            }
                            // collectionSizeOrDefault returns the size of matchedRecords because
                            // it is a collection, so the list is sized exactly; the 10 would apply
                            // only to a non-collection.
                            ArrayList<Contact> frequentContacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchedRecords, 10));
                            for (RecentCallRecord callRecord : matchedRecords) {
                                // Turn the call log record into a contact entry
                                Contact contact = new Contact();
                                contact.setName(callRecord.name);
                                contact.contactId = callRecord.contactId;
                                contact.id = callRecord.id;
                                ArrayList<PhoneNumber> phoneNumbers = contact.phoneNumbers;
                                for (String number : callRecord.phoneNumbers) {
                                    // Every number is stored as a mobile-type entry with an empty
                                    // label, with its normalized form alongside.
                                    phoneNumbers.add(new PhoneNumber(number, Phone.TYPE_MOBILE, "", NumberUtils.normalizePhoneNumber(number)));
                                }
                                // The record's single photoUri serves as both the photo and the
                                // thumbnail.
                                contact.setPhotoUri(callRecord.photoUri);
                                contact.setThumbnailUri(callRecord.photoUri);
                                frequentContacts.add(contact);
                            }
                            if (this.resetFirst) {
                                // resetFirst also clears the frequent adapter before the matches
                                // are submitted, as it does for the recent adapter.
                                this.fragment.getFrequentAdapter().submitList(null);
                            }
                            this.fragment.getFrequentAdapter().submitList(frequentContacts);
                        }
                    }
                } else {
                    this.fragment.getFrequentAdapter().submitList(null);
                }
            } else {
                this.fragment.getFrequentAdapter().submitList(null);
            }
            RecentBinding binding = this.fragment.binding;
            if (binding != null) {
                // The placeholder text depends on the call-log permission: no_previous_calls with
                // it, could_not_access_the_call_history without it.
                int placeHolder = PreferencesHelper.hasPermission(context, PreferencesHelper.PERMISSION_READ_CALL_LOG) ? R.string.no_previous_calls : R.string.could_not_access_the_call_history;
                binding.recentPlaceholder.setText(placeHolder);
                // This branch tests the recents list itself, while the nested check below uses the
                // adapters' item counts.
                if (this.recents.isEmpty()) {
                    MaterialTextView recentPlaceholder = binding.recentPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(recentPlaceholder, "recentPlaceholder");
                    ViewVisibility.show(recentPlaceholder);
                    MaterialButton recentAccess = binding.recentAccess;
                    Intrinsics.checkNotNullExpressionValue(recentAccess, "recentAccess");
                    ViewVisibility.hideIf(recentAccess, PreferencesHelper.hasPermission(context, PreferencesHelper.PERMISSION_READ_CALL_LOG));
                    RecyclerView recentList = binding.recentList;
                    Intrinsics.checkNotNullExpressionValue(recentList, "recentList");
                    ViewVisibility.hide(recentList);
                    LinearLayoutCompat placeHolders = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(placeHolders, "llPlaceHolders");
                    ViewVisibility.show(placeHolders);
                    MaterialButtonToggleGroup filterToggleGroup = binding.filterToggleGroup;
                    Intrinsics.checkNotNullExpressionValue(filterToggleGroup, "filterToggleGroup");
                    ViewVisibility.show(filterToggleGroup);
                    // The contact list replaces the placeholders only when the recent adapter has
                    // no items and the frequent adapter has some. For example, an empty call
                    // result with a query that matched two log records shows those two contacts
                    // and hides the placeholder, its container and the filter toggle.
                    if (this.fragment.getRecentAdapter().getItemCount() != 0 || this.fragment.getFrequentAdapter().getItemCount() <= 0) {
                        RecyclerView contactList = binding.contactList;
                        Intrinsics.checkNotNullExpressionValue(contactList, "contactList");
                        ViewVisibility.hide(contactList);
                    } else {
                        ViewVisibility.hide(recentPlaceholder);
                        ViewVisibility.hide(placeHolders);
                        RecyclerView contactList = binding.contactList;
                        Intrinsics.checkNotNullExpressionValue(contactList, "contactList");
                        ViewVisibility.show(contactList);
                        ViewVisibility.hide(filterToggleGroup);
                    }
                } else {
                    // Non-empty recents: only the recent list and the filter toggle stay visible,
                    // and the access button and contact list are hidden whatever the permission.
                    MaterialTextView recentPlaceholder = binding.recentPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(recentPlaceholder, "recentPlaceholder");
                    ViewVisibility.hide(recentPlaceholder);
                    MaterialButton recentAccess = binding.recentAccess;
                    Intrinsics.checkNotNullExpressionValue(recentAccess, "recentAccess");
                    ViewVisibility.hide(recentAccess);
                    RecyclerView recentList = binding.recentList;
                    Intrinsics.checkNotNullExpressionValue(recentList, "recentList");
                    ViewVisibility.show(recentList);
                    LinearLayoutCompat placeHolders = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(placeHolders, "llPlaceHolders");
                    ViewVisibility.hide(placeHolders);
                    MaterialButtonToggleGroup filterToggleGroup = binding.filterToggleGroup;
                    Intrinsics.checkNotNullExpressionValue(filterToggleGroup, "filterToggleGroup");
                    ViewVisibility.show(filterToggleGroup);

                    RecyclerView contactList = binding.contactList;
                    Intrinsics.checkNotNullExpressionValue(contactList, "contactList");
                    ViewVisibility.hide(contactList);
                }
            }
        }
        return Unit.INSTANCE;
    }

}

/*
 * Filters a fragment's favorites against a search query and shows the result. Starred contacts are
 * kept when they match by number or name. If the fragment is still attached, the task then sets
 * the placeholder text, the access button and the list visibility, and hands the filtered list to
 * the fragment's adapter. As a Function0 it does nothing until invoke is called, and it reads the
 * fragment's binding and adapter at that moment.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;

import java.util.ArrayList;

import com.lanlador.call.dialer.databinding.FavoriteBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import unnamed.Contact;
import unnamed.NumberUtils;
import unnamed.PreferencesHelper;
import unnamed.ViewVisibility;

public final class FavoriteFilterTask extends Lambda implements Function0 {
    public final ArrayList<Contact> favorites;
    public final FavoriteFragment fragment;
    public final boolean resetFirst;
    public final String query;

    public FavoriteFilterTask(ArrayList<Contact> favorites, FavoriteFragment favoriteFragment, boolean resetFirst, String query) {
        super(0);
        this.favorites = favorites;
        this.fragment = favoriteFragment;
        this.resetFirst = resetFirst;
        this.query = query;
    }

    @Override
    public Object invoke() {
        ArrayList<Contact> visibleFavorites = new ArrayList<>();
        for (Contact favorite : this.favorites) {
            // Only contacts whose starred flag is exactly 1 count as favorites; any other value is
            // dropped before matching.
            if (favorite.starred == 1) {
                visibleFavorites.add(favorite);
            }
        }
        ArrayList<Contact> filteredFavorites = new ArrayList<>();
        for (Contact contact : visibleFavorites) {
            String contactName = contact.getNameToDisplay();
            // A contact passes on a number match, or when the name contains the query, ignoring
            // case, in raw or normalized form. An empty query matches every name, since any string
            // contains the empty string, so all starred contacts are kept.
            if (contact.matchesNumber(query, true) || StringsKt.contains(contactName, query, true) || StringsKt.contains(NumberUtils.normalizeText(contactName), query, true) || StringsKt.contains(contactName, NumberUtils.normalizeText(query), true)) {
                filteredFavorites.add(contact);
            }
        }
        // The filtering above runs even when the fragment is detached; only the UI work is
        // guarded, which keeps requireContext from throwing.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            int placeHolder = PreferencesHelper.hasContactsPermission(this.fragment.requireContext()) ? R.string.no_favorite_found : R.string.could_not_access_contacts;
            FavoriteBinding binding = this.fragment.binding;
            if (binding != null) {
                View accessButton = binding.contactAccess;
                if (accessButton != null) {
                    // The access button shows only while the contacts permission is missing,
                    // matching the could_not_access_contacts placeholder chosen above.
                    accessButton.setVisibility(!PreferencesHelper.hasContactsPermission(this.fragment.requireContext()) ? View.VISIBLE : View.GONE);
                }
                binding.contactPlaceholder.setText(placeHolder);
                // Empty result: the placeholder and its container are shown and the list is
                // hidden. A non-empty result does the reverse.
                if (filteredFavorites.isEmpty()) {
                    MaterialTextView contactPlaceholder = binding.contactPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(contactPlaceholder, "contactPlaceholder");
                    ViewVisibility.show(contactPlaceholder);
                    RecyclerView favoriteList = binding.favoriteList;
                    Intrinsics.checkNotNullExpressionValue(favoriteList, "favoriteList");
                    ViewVisibility.hide(favoriteList);
                    LinearLayoutCompat placeHolders = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(placeHolders, "llPlaceHolders");
                    ViewVisibility.show(placeHolders);
                } else {
                    MaterialTextView contactPlaceholder = binding.contactPlaceholder;
                    Intrinsics.checkNotNullExpressionValue(contactPlaceholder, "contactPlaceholder");
                    ViewVisibility.hide(contactPlaceholder);
                    RecyclerView favoriteList = binding.favoriteList;
                    Intrinsics.checkNotNullExpressionValue(favoriteList, "favoriteList");
                    ViewVisibility.show(favoriteList);
                    LinearLayoutCompat placeHolders = binding.llPlaceHolders;
                    Intrinsics.checkNotNullExpressionValue(placeHolders, "llPlaceHolders");
                    ViewVisibility.hide(placeHolders);
                }
            }
            // With resetFirst the adapter is first given null, so the filtered list arrives after
            // a cleared state rather than on top of the previous list. This step still runs when
            // binding is null.
            if (this.resetFirst) {
                ((FavoriteClickHandler) this.fragment.adapter.getValue()).submitList(null);
            }
            ((FavoriteClickHandler) this.fragment.adapter.getValue()).submitList(filteredFavorites);
        }
        return Unit.INSTANCE;
    }

}

/*
 * Shows a searchable list of favorite contacts and places calls from it. onCreateView inflates the
 * layout and builds a FavoriteBinding, and onViewCreated sets up a vertical list with the lazily
 * built FavoriteClickHandler adapter and wires the search box and the contact-access button.
 * onResume reruns filterValues with the current search text. filterValues loads contacts through
 * ContactLoader and posts a FavoriteFilterTask with the result to the main thread.
 * showContactPicker calls at once when a contact has one number, and otherwise builds a
 * ChoiceDialog listing the numbers.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

import com.lanlador.call.dialer.databinding.FavoriteBinding;
import com.lanlador.call.dialer.databinding.SearchWrapperBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ChoiceDialog;
import unnamed.ClickHandler2;
import unnamed.Contact;
import unnamed.ContactActionsKt;
import unnamed.ContactLoader;
import unnamed.DialerBaseActivity;
import unnamed.Dispatcher;
import unnamed.ListItem;
import unnamed.OnContactClick;
import unnamed.OnItemsLoaded;
import unnamed.PhoneNumber;
import unnamed.SearchTextFragment;
import unnamed.ViewFinder;

public final class FavoriteFragment extends SearchTextFragment {
    public static final int REQUEST_PHONE_CALL_PERMISSION;
    /**
     * Non-null only between onCreateView and onDestroyView, so every use below reads it into a
     * local and checks it for null first.
     */
    public FavoriteBinding binding;
    /**
     * Built on the first getValue() in onViewCreated, because its provider calls requireContext(),
     * which throws while the fragment is not attached.
     */
    public final Lazy adapter;

    static {
        REQUEST_PHONE_CALL_PERMISSION = 0;
    }

    public FavoriteFragment() {
        final class AdapterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = FavoriteFragment.this.requireContext();
                return new FavoriteClickHandler(FavoriteFragment.this, context);
            }

            public AdapterProvider() {
                super(0);
            }
        }
        // The lazy caches one FavoriteClickHandler for the fragment's whole life, so after
        // onDestroyView the same adapter instance is set on each newly created RecyclerView.
        adapter = LazyKt.lazy(new AdapterProvider());
    }

    /**
     * The number count decides the action: exactly one number is dialed through the base activity,
     * two or more open a choice dialog, and an empty list does nothing.
     */
    public static final void showContactPicker(FavoriteFragment fragment, Contact contact) {
        Objects.requireNonNull(fragment);
        ArrayList<PhoneNumber> phoneNumbers = contact.phoneNumbers;
        if (phoneNumbers.size() == 1) {
            DialerBaseActivity activity = fragment.getBaseActivity();
            // getBaseActivity() can return null, and then the call is silently skipped.
            if (activity != null) {
                ContactActionsKt.callNumber(activity, CollectionsKt.first(phoneNumbers).value, null);
            }
        } else if (phoneNumbers.size() > 1) {
            // Several numbers: let the user pick which one to call
            ArrayList list = new ArrayList<>();
            int index = 0;
            for (PhoneNumber phoneNumber : phoneNumbers) {
                int nextIndex = index + 1;
                // The counter only goes negative after overflowing past Integer.MAX_VALUE items;
                // throwIndexOverflow always throws, so the following throw null is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Item ids follow list order: numbers [A, B] give ListItems (0, A) and (1, B).
                list.add(new ListItem(index, phoneNumber.value, null, 4));
                index = nextIndex;
            }
            // OnContactClick receives the same phoneNumbers list, in the order the item ids were
            // given out above.
            new ChoiceDialog(fragment.requireActivity(), list, 0, 0, false, null, new OnContactClick(fragment, phoneNumbers), 60);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.lanlador.call.dialer.R.layout.fragment_favorite, container, false);
        // id always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception below names that view.
        int id = com.lanlador.call.dialer.R.id.contactAccess;
        MaterialButton contactAccess = (MaterialButton) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.contactAccess);
        if (contactAccess != null) {
            id = com.lanlador.call.dialer.R.id.contactPlaceholder;
            MaterialTextView contactPlaceholder = (MaterialTextView) ViewFinder.findChildViewById(view,
                    com.lanlador.call.dialer.R.id.contactPlaceholder);
            if (contactPlaceholder != null) {
                id = com.lanlador.call.dialer.R.id.favoriteList;
                RecyclerView favoriteList = (RecyclerView) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.favoriteList);
                if (favoriteList != null) {
                    id = com.lanlador.call.dialer.R.id.llPlaceHolders;
                    LinearLayoutCompat placeHolders = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                            com.lanlador.call.dialer.R.id.llPlaceHolders);
                    if (placeHolders != null) {
                        id = com.lanlador.call.dialer.R.id.searchWrapper;
                        View searchWrapper = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.searchWrapper);
                        if (searchWrapper != null) {
                            SearchWrapperBinding searchBinding = SearchWrapperBinding.bind(searchWrapper);
                            CoordinatorLayout layout = (CoordinatorLayout) view;
                            binding = new FavoriteBinding(layout, contactAccess, contactPlaceholder, favoriteList,
                                    placeHolders, searchBinding);
                            return layout;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the numeric id into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references once the view is destroyed; later callbacks see null and skip
        // their view work.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilters with the inherited searchText and refresh set to false each time the fragment
        // resumes.
        filterValues(searchText, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FavoriteBinding binding = this.binding;
        if (binding != null) {
            RecyclerView favoriteList = binding.favoriteList;
            favoriteList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            binding.favoriteList.setAdapter((FavoriteClickHandler) adapter.getValue());
            // OnItemsLoaded, built with this fragment, is handed to setupSearch together with the
            // search wrapper's binding.
            setupSearch(binding.searchWrapper, new OnItemsLoaded(this));
        }
        FavoriteBinding accessBinding = this.binding;
        if (accessBinding != null) {
            accessBinding.contactAccess.setOnClickListener(new ClickHandler2(this));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Each call creates a new ContactLoader; the callback below receives the contact list and
     * forwards it, with refresh and searchText, to a FavoriteFilterTask that runs on the main
     * thread.
     */
    public final void filterValues(String searchText, boolean refresh) {
        final class FavoriteLoader extends Lambda implements Function1 {
            @Override
            public Object invoke(Object contacts) {
                ArrayList list = (ArrayList) contacts;
                // The string is only the parameter name used in the null-check's error message.
                Intrinsics.checkNotNullParameter(list, "allContacts");
                Dispatcher.runOnMainThread(new FavoriteFilterTask(list, FavoriteFragment.this, refresh, searchText));
                return Unit.INSTANCE;
            }

            public FavoriteLoader() {
                super(1);
            }
        }
        // requireContext() throws if the fragment is detached, so this must only run while
        // attached, as it does from onResume.
        ContactLoader.loadContacts(new ContactLoader(requireContext()), false, false, null, new FavoriteLoader(), 7);
    }
}

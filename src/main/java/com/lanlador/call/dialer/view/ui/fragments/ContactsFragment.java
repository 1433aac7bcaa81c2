/*
 * Runs the contacts page: onCreateView inflates and binds the layout, onViewCreated wires the
 * list, its decorations, the letter fast scroller, the search box and the permission button, and
 * every reload goes through loadContacts. The RecyclerView, the sticky headers and the fast
 * scroller all read the one lazily built PageAdapter, so they always describe the same rows.
 * onResume reloads without a reset, while a search change or a newly granted permission reloads
 * with forceReset set. SearchTextFragment's searchText is the shared state: both reload paths and
 * the adapter's highlighting read it.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.FragmentContactsBinding;
import com.reddit.indicatorfastscroll.FastScrollItemIndicator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.Contact;
import unnamed.ContactActionsKt;
import unnamed.ContactFilter;
import unnamed.ContactListPage;
import unnamed.ContactLoader;
import unnamed.ContactsAdapter;
import unnamed.DialerBaseActivity;
import unnamed.PreferencesHelper;
import unnamed.SearchTextFragment;
import unnamed.SpacingDecoration;
import unnamed.StickyHeaderDecoration;

/**
 * The contacts page (NavigationItem.ITEM_CONTACT): every contact by name with letter sections and
 * the letter fast scroller, filtered by the search text; a tap opens the contact.
 */
public final class ContactsFragment extends SearchTextFragment implements ContactListPage {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the fragment
     * has a view.
     */
    public FragmentContactsBinding binding;
    /**
     * Lazy because requireContext throws before the fragment is attached. The adapter is built on
     * the first getAdapter call, which happens in onViewCreated or later.
     */
    public final Lazy<PageAdapter> adapter = LazyKt.lazy(() -> new PageAdapter(this, requireContext()));

    @Override
    public PageAdapter getAdapter() {
        return adapter.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        binding = FragmentContactsBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on binding having been set by onCreateView, which the framework always calls
        // first.
        RecyclerView list = binding.contactList;
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(getAdapter());
        list.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.medium_margin)));
        // The adapter doubles as the section source, so headers come from the same rows the list
        // shows.
        list.addItemDecoration(new StickyHeaderDecoration(getResources().getDimensionPixelSize(R.dimen.sticky_header_size), true, getAdapter()));
        binding.letterFastscrollerThumb.setupWithFastScroller(binding.letterFastscroller);
        // For each position the fast scroller asks the adapter for its section label and shows it
        // as a text indicator.
        binding.letterFastscroller.setupWithRecyclerView(list, position -> new FastScrollItemIndicator.Text(getAdapter().getSectionLabel(position)));
        // Each change of the search text reloads with forceReset set.
        setupSearch(binding.searchWrapper, text -> {
            loadContacts(text, true);
            return Unit.INSTANCE;
        });
        binding.contactAccess.setOnClickListener(button -> {
            DialerBaseActivity activity = getBaseActivity();
            // Outside a DialerBaseActivity there is nothing that can ask for the permission, so
            // the tap does nothing.
            if (activity != null) {
                activity.requestPermission(PreferencesHelper.PERMISSION_READ_CONTACTS, R.string.ask_permission_show_contact, true, granted -> {
                    if (granted) {
                        // Reloads with the current searchText, so a filter typed before the grant
                        // is kept.
                        loadContacts(searchText, true);
                    }
                    return Unit.INSTANCE;
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the page comes back to the foreground, so contacts changed elsewhere
        // appear, without forcing a reset.
        loadContacts(searchText, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the destroyed view from being held while the fragment lives
        // on, for example on the back stack. Touching binding after this throws a
        // NullPointerException.
        binding = null;
    }

    /** Loads all contacts; ContactFilter keeps those matching query and hands them to the list. */
    public void loadContacts(String query, boolean forceReset) {
        // A new ContactLoader is built from requireContext on every call, so this must only run
        // while the fragment is attached. The fragment goes into ContactFilter as its
        // ContactListPage.
        ContactLoader.loadContacts(new ContactLoader(requireContext()), false, false, null, new ContactFilter(query, null, this, forceReset), 7);
    }

    /** The page's list: ContactsAdapter's rows and sections without the selection switch. */
    public static final class PageAdapter extends ContactsAdapter {
        public final ContactsFragment fragment;

        public PageAdapter(ContactsFragment fragment, Context context) {
            super(context, null);
            this.fragment = fragment;
        }

        @Override
        public String getFilterQuery() {
            // Read on every call, so the highlighting follows the latest search text without
            // rebuilding the adapter.
            return fragment.searchText;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base class binds the row first; the two lines below then override its checkbox
            // and its click.
            super.onBindViewHolder(holder, position);
            ContactViewHolder row = (ContactViewHolder) holder;
            // The contact is taken at bind time, so the click opens the contact this row shows
            // now. A rebind replaces the listener.
            Contact contact = getCurrentList().get(position);
            // Set on every bind because recycled rows keep whatever the previous bind left.
            row.binding.contactCheckbox.setVisibility(View.GONE);
            row.binding.root.setOnClickListener(view -> ContactActionsKt.openContactDetails(fragment.requireActivity(), contact.id, false));
        }
    }
}

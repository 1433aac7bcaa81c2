/*
 * Shows a searchable contact picker: onCreateView binds the layout's views by hand, onViewCreated
 * wires up the list, the sticky headers, the letter fast scroller, three buttons and the search
 * field, and onResume and each search change call loadContacts. loadContacts starts a
 * ContactLoader whose callback is a ContactFilter, which filters and posts the result back to this
 * page. The adapter and the optional group id from the arguments are created lazily on first use.
 * A host context that implements ContactSelectionListener is kept as the listener while attached.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.lanlador.call.dialer.databinding.DialogFragmentContactsBinding;
import com.lanlador.call.dialer.databinding.SearchWrapperBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import java.util.List;

public final class ContactPickerDialogFragment extends BaseFragment implements ContactListPage {
    public static final ContactPickerDialogFragment COMPANION = null;
    /**
     * The simple class name, read through Kotlin reflection.
     */
    public static final String screenName = Reflection.getOrCreateKotlinClass(ContactPickerDialogFragment.class).getSimpleName();

    /**
     * Creating the adapter calls requireContext and reads groupId, so the first access must come
     * after the fragment is attached and has its arguments.
     */
    public final Lazy adapter = LazyKt.lazy(new AdapterInitializer());
    public DialogFragmentContactsBinding binding;
    /** The search field's text (SearchTextWatcher keeps it). */
    public String searchQuery = "";
    public ContactSelectionListener listener;
    /**
     * Holds null when no group id was passed in the arguments.
     */
    public final Lazy groupId = LazyKt.lazy(new GroupIdInitializer());

    /** Creates the contact list adapter for the optional group. */
    class AdapterInitializer extends Lambda implements Function0 {
        AdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context context = requireContext();
            Long value = (Long) groupId.getValue();
            return new ContactAdapter(ContactPickerDialogFragment.this, context, value);
        }
    }

    /** Reads the optional group id from the fragment arguments. */
    class GroupIdInitializer extends Lambda implements Function0 {
        GroupIdInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // getLong returns 0 for a missing key, so the containsKey check is what tells "no
            // group" (null) apart from a real group id of 0.
            return !requireArguments().containsKey("ARGUMENT_GROUP_ID") ? null : Long.valueOf(requireArguments().getLong("ARGUMENT_GROUP_ID"));
        }
    }

    public interface ContactSelectionListener {
        /**
         * Implemented by the host context, which onAttach picks up as the listener.
         */
        void onContactsChanged(List<Contact> contacts, List<Contact> otherContacts);
    }

    /**
     * The first call creates the adapter through AdapterInitializer; later calls return the same
     * instance.
     */
    public final ContactAdapter getAdapter() {
        return (ContactAdapter) adapter.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener as it is, which is null
        // after any detach.
        if (context instanceof ContactSelectionListener) {
            listener = (ContactSelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no stale listener is kept; onAttach sets it again only for a matching context.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(com.lanlador.call.dialer.R.layout.dialog_fragment_contacts, container, false);
        // id is updated before each lookup, so when a lookup fails it still holds the id of the
        // view that was not found.
        int id = com.lanlador.call.dialer.R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(view, id);
        if (btnCancel != null) {
            id = com.lanlador.call.dialer.R.id.btnOk;
            MaterialButton btnOk = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (btnOk != null) {
                id = com.lanlador.call.dialer.R.id.contactAccess;
                MaterialButton contactAccess = (MaterialButton) ViewFinder.findChildViewById(view, id);
                if (contactAccess != null) {
                    id = com.lanlador.call.dialer.R.id.contactList;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = com.lanlador.call.dialer.R.id.contactPlaceholder;
                        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(view, id);
                        if (materialTextView != null) {
                            id = com.lanlador.call.dialer.R.id.letter_fastscroller;
                            FastScrollerView fastScrollerView = (FastScrollerView) ViewFinder.findChildViewById(view, id);
                            if (fastScrollerView != null) {
                                id = com.lanlador.call.dialer.R.id.letter_fastscroller_thumb;
                                FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) ViewFinder.findChildViewById(view, id);
                                if (fastScrollerThumbView != null) {
                                    id = com.lanlador.call.dialer.R.id.llPlaceHolders;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(view, id);
                                    if (linearLayoutCompat != null) {
                                        id = com.lanlador.call.dialer.R.id.searchWrapper;
                                        // The search wrapper is an included layout, so it gets its
                                        // own binding instead of a single view.
                                        View searchWrapperView = ViewFinder.findChildViewById(view, id);
                                        if (searchWrapperView != null) {
                                            SearchWrapperBinding searchWrapperBinding = SearchWrapperBinding.bind(searchWrapperView);
                                            id = com.lanlador.call.dialer.R.id.toolbar;
                                            View toolbarView = ViewFinder.findChildViewById(view, id);
                                            if (toolbarView != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                binding = new DialogFragmentContactsBinding(constraintLayout, btnCancel, btnOk, contactAccess, recyclerView, materialTextView, fastScrollerView, fastScrollerThumbView, linearLayoutCompat, searchWrapperBinding, (MaterialToolbar) toolbarView);
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnOk is missing, id is still
        // R.id.btnOk, and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on binding is null, so later code has to check it, as onViewCreated does.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogFragmentContactsBinding currentBinding = binding;
        if (currentBinding != null) {
            // Items are not reversed.
            currentBinding.contactList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            currentBinding.contactList.setAdapter(getAdapter());
            // Adds a gap of medium_margin pixels between items.
            currentBinding.contactList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.medium_margin)));
            RecyclerView recyclerView = currentBinding.contactList;
            int dimensionPixelSize = getResources().getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.sticky_header_size);
            ContactAdapter adapter = getAdapter();
            // The sticky headers use the same adapter as the list so they can read its items.
            recyclerView.addItemDecoration(new StickyHeaderDecoration(dimensionPixelSize, true, adapter));
            FastScrollerView letterFastscroller = currentBinding.letterFastscroller;
            Intrinsics.checkNotNullExpressionValue(letterFastscroller, "letterFastscroller");
            // The thumb must be linked to the letter scroller so it follows the letter being
            // touched.
            currentBinding.letterFastscrollerThumb.setupWithFastScroller(letterFastscroller);
            currentBinding = binding;
            if (currentBinding != null) {
                FastScrollerView fastScrollerView = currentBinding.letterFastscroller;
                Intrinsics.checkNotNullExpressionValue(fastScrollerView, "letterFastscroller");
                RecyclerView recyclerView2 = currentBinding.contactList;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "contactList");
                // Links the letter scroller to the list; FastScrollListener receives this
                // fragment.
                fastScrollerView.setupWithRecyclerView(recyclerView2, new FastScrollListener(this));
            }
        }
        // The button and search setup below checks binding separately, so it is skipped entirely
        // when there is no binding.
        currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.toolbar.setTitle(com.lanlador.call.dialer.R.string.select_contact);
            MaterialButton btnCancel = currentBinding.btnCancel;
            // Each button gets its own ActionClickListener on this fragment; the second argument
            // (0, 1 or 2) tells the three buttons apart.
            btnCancel.setOnClickListener(new ActionClickListener(this, 0));
            SearchWrapperBinding searchWrapperBinding = currentBinding.searchWrapper;

            /** Reloads the contacts whenever the search text changes. */
            final class SearchQueryCallback extends Lambda implements Function1 {
                SearchQueryCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((String) o, "it");
                    ContactPickerDialogFragment fragment = ContactPickerDialogFragment.this;
                    // The callback ignores its argument and reads searchQuery, so the field must
                    // already hold the new text when the watcher calls back. A search always
                    // reloads with no group and forces a reset.
                    fragment.loadContacts(fragment.searchQuery, null, true);
                    return Unit.INSTANCE;
                }
            }

            SearchQueryCallback searchQueryCallback = new SearchQueryCallback();
            Intrinsics.checkNotNullParameter(searchQueryCallback, "callBack");
            if (searchWrapperBinding != null) {
                TextInputEditText searchInput = searchWrapperBinding.searchInput;
                if (searchInput != null) {
                    // The saved query is restored before the watcher is added, so restoring it
                    // triggers no reload; the first load comes from onResume.
                    searchInput.setText(this.searchQuery);
                    searchInput.addTextChangedListener(new SearchTextWatcher(this, searchQueryCallback));
                }
            }
            currentBinding.btnOk.setOnClickListener(new ActionClickListener(this, 1));
            currentBinding.contactAccess.setOnClickListener(new ActionClickListener(this, 2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page resumes, with forceReset false. Because no group is passed,
        // ContactFilter keeps contacts from every group.
        loadContacts(searchQuery, null, false);
    }

    public final void loadContacts(String query, ContactGroup group, boolean forceReset) {
        // Each call builds a new loader and a new ContactFilter, which receives the loaded list
        // and posts the filtered result to this page.
        ContactLoader.loadContacts(new ContactLoader(requireContext()), false, false, null, new ContactFilter(query, group, this, forceReset), 7);
    }

}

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

import unnamed.ChoiceDialog;
import unnamed.ClickHandler2;
import unnamed.Contact;
import unnamed.ContactActionsKt;
import unnamed.ContactLoader;
import unnamed.DialerBaseActivity;
import unnamed.FavoriteBinding;
import unnamed.ListItem;
import unnamed.OnContactClick;
import unnamed.OnItemsLoaded;
import unnamed.PhoneNumber;
import unnamed.SearchTextFragment;
import unnamed.SearchWrapperBinding;
import unnamed.ToastUtils;
import unnamed.ah;
import unnamed.cg0;
import unnamed.eg;
import unnamed.hp;
import unnamed.jx0;
import unnamed.k50;
import unnamed.nq5;
import unnamed.q01;
import unnamed.uf0;
import unnamed.xf0;
import unnamed.ye1;
import unnamed.z40;

public final class FavoriteFragment extends SearchTextFragment {
    public static final int REQUEST_PHONE_CALL_PERMISSION;
    public FavoriteBinding binding;
    public final xf0 adapter;

    static {
        REQUEST_PHONE_CALL_PERMISSION = 0;
        ((eg) jx0.a(FavoriteFragment.class)).b();
    }

    public FavoriteFragment() {
        final class AdapterProvider extends uf0 implements z40 {
            @Override
            public Object c() {
                Context context = FavoriteFragment.this.h0();
                return new FavoriteAdapter(FavoriteFragment.this, context);
            }

            public AdapterProvider() {
                super(0);
            }
        }
        adapter = cg0.a(new AdapterProvider());
    }

    /**
     * With no numbers nothing happens; one number is called directly and more than one opens a
     * chooser. A null contact fails on the field read just below, after the fragment check.
     */
    public static final void showContactPicker(FavoriteFragment fragment, Contact contact) {
        Objects.requireNonNull(fragment);
        ArrayList<PhoneNumber> phoneNumbers = contact.phoneNumbers;
        if (phoneNumbers.size() == 1) {
            DialerBaseActivity activity = fragment.getMainActivity();
            // With no activity the single-number call is silently dropped.
            if (activity != null) {
                ContactActionsKt.startCall(activity, ah.k(phoneNumbers).value, null);
            }
        } else if (phoneNumbers.size() > 1) {
            // Several numbers: let the user pick which one to call
            ArrayList list = new ArrayList<>();
            int index = 0;
            for (Object item : phoneNumbers) {
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so this branch is reached only on int
                // overflow.
                if (index < 0) {
                    q01.f();
                    throw null;
                }
                PhoneNumber phoneNumber = (PhoneNumber) item;
                // Each item's id is its position in phoneNumbers, the same list handed to
                // OnContactClick, so both must keep the same order.
                list.add(new ListItem(index, phoneNumber.value, null, 4));
                index = nextIndex;
            }
            new ChoiceDialog(fragment.f0(), list, 0, 0, false, null, new OnContactClick(fragment, phoneNumbers), 60);
        }
    }

    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        nq5.f(inflater, "inflater");
        View view = inflater.inflate(com.lanlador.call.dialer.R.layout.fragment_favorite, group, false);
        // id is reassigned before each lookup so the exception at the end names the first view
        // that was not found.
        int id = com.lanlador.call.dialer.R.id.contactAccess;
        MaterialButton contactAccess = (MaterialButton) hp.c(view, com.lanlador.call.dialer.R.id.contactAccess);
        if (contactAccess != null) {
            id = com.lanlador.call.dialer.R.id.contactPlaceholder;
            MaterialTextView contactPlaceholder = (MaterialTextView) hp.c(view,
                    com.lanlador.call.dialer.R.id.contactPlaceholder);
            if (contactPlaceholder != null) {
                id = com.lanlador.call.dialer.R.id.favoriteList;
                RecyclerView favoriteList = (RecyclerView) hp.c(view, com.lanlador.call.dialer.R.id.favoriteList);
                if (favoriteList != null) {
                    id = com.lanlador.call.dialer.R.id.llPlaceHolders;
                    LinearLayoutCompat placeHolders = (LinearLayoutCompat) hp.c(view,
                            com.lanlador.call.dialer.R.id.llPlaceHolders);
                    if (placeHolders != null) {
                        id = com.lanlador.call.dialer.R.id.searchWrapper;
                        View searchWrapper = hp.c(view, com.lanlador.call.dialer.R.id.searchWrapper);
                        if (searchWrapper != null) {
                            SearchWrapperBinding searchBinding = SearchWrapperBinding.bind(searchWrapper);
                            // The layout root must be a CoordinatorLayout or this cast throws
                            // ClassCastException.
                            CoordinatorLayout layout = (CoordinatorLayout) view;
                            binding = new FavoriteBinding(layout, contactAccess, contactPlaceholder, favoriteList,
                                    placeHolders, searchBinding);
                            return layout;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void Q() {
        R = true;
        // binding is dropped here and onViewCreated checks it for null, so any later view access
        // has to make the same check.
        binding = null;
    }

    @Override
    public void V() {
        R = true;
        // Each time this runs the favorites are reloaded with the last search text and refresh
        // off.
        filterValues(searchText, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        nq5.f(view, "view");
        FavoriteBinding binding = this.binding;
        if (binding != null) {
            RecyclerView favoriteList = (RecyclerView) binding.favoriteList;
            favoriteList.setLayoutManager(new LinearLayoutManager(h0(), 1, false));
            ((RecyclerView) binding.favoriteList).setAdapter((FavoriteAdapter) adapter.getValue());
            setupSearch((SearchWrapperBinding) binding.searchWrapper, new OnItemsLoaded(this));
        }
        FavoriteBinding accessBinding = this.binding;
        if (accessBinding != null) {
            ((MaterialButton) accessBinding.contactAccess).setOnClickListener(new ClickHandler2(this));
        }
    }

    @Override
    public void a0(Bundle bundle) {
        super.a0(bundle);
    }

    /**
     * Results come back through the callback; the filter task receives the full contact list plus
     * the search text and refresh flag captured here.
     */
    public final void filterValues(String searchText, boolean refresh) {
        final class FavoriteLoader extends uf0 implements k50 {
            @Override
            public Object i(Object o) {
                ArrayList list = (ArrayList) o;
                nq5.f(list, "allContacts");
                ToastUtils.post(new FavoriteFilterTask(list, FavoriteFragment.this, refresh, searchText));
                return ye1.a;
            }

            public FavoriteLoader() {
                super(1);
            }
        }
        ContactLoader.loadContacts(new ContactLoader(h0()), false, false, null, new FavoriteLoader(), 7);
    }
}

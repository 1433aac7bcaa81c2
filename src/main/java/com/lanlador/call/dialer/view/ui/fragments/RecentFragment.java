package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.m;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.AdsInteractor;
import unnamed.BaseFragment2;
import unnamed.CallLogUtils;
import unnamed.CallLogViewModel;
import unnamed.ClickHandler2;
import unnamed.ClickHandler4;
import unnamed.ClickHandler5;
import unnamed.ContactsViewModel;
import unnamed.IconSpec;
import unnamed.LiveDataObserver;
import unnamed.OnTouchListener;
import unnamed.PreferenceUtils;
import unnamed.RecentBinding;
import unnamed.SearchWrapperBinding;
import unnamed.SpacingDecoration;
import unnamed.StickyHeaderDecoration;
import unnamed.ToastUtils;
import unnamed.ToggleListener;
import unnamed.TouchHandler;
import unnamed.TrackerSource;
import unnamed.bl0;
import unnamed.cg0;
import unnamed.eg;
import unnamed.hp;
import unnamed.jx0;
import unnamed.k50;
import unnamed.nq5;
import unnamed.p40;
import unnamed.rc1;
import unnamed.uf0;
import unnamed.ui1;
import unnamed.xf0;
import unnamed.xm0;
import unnamed.ye1;
import unnamed.z40;

public final class RecentFragment extends BaseFragment2 {
    public static final int START_CONVERSATION;
    public Integer callFilterType;
    public AdsInteractor adsInteractor;
    public TrackerSource remoteConfig;
    public RecentBinding binding;
    public final xf0 callLogViewModel;
    public final xf0 frequentAdapter;
    public final xf0 contactsViewModel;
    public final xf0 recentAdapter;

    static {
        START_CONVERSATION = 0;
        ((eg) jx0.a(RecentFragment.class)).b();
    }

    public RecentFragment() {
        final class CallLogProvider extends uf0 implements z40 {
            @Override
            public Object c() {
                CallLogViewModel viewModel;
                // When j() is null the provider yields null, so getCallLogViewModel() can return
                // null and every caller checks for it.
                if (RecentFragment.this.j() != null) {
                    Fragment fragment = RecentFragment.this;
                    viewModel = new CallLogViewModel(fragment.h0());
                } else {
                    viewModel = null;
                }
                return viewModel;
            }

            public CallLogProvider() {
                super(0);
            }
        }
        callLogViewModel = cg0.a(new CallLogProvider());
        final class FrequentAdapterProvider extends uf0 implements z40 {
            @Override
            public Object c() {
                Context context = RecentFragment.this.h0();
                return new FrequentAdapter(RecentFragment.this, context);
            }

            public FrequentAdapterProvider() {
                super(0);
            }
        }
        frequentAdapter = cg0.a(new FrequentAdapterProvider());
        final class ViewModelStoreProvider extends uf0 implements z40 {
            @Override
            public Object c() {
                ui1 store = RecentFragment.this.f0().p();
                nq5.c(store, "requireActivity().viewModelStore");
                return store;
            }

            public ViewModelStoreProvider() {
                super(0);
            }
        }
        final class FactoryProvider extends uf0 implements z40 {
            @Override
            public Object c() {
                m.b factory = RecentFragment.this.f0().u();
                nq5.c(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }

            public FactoryProvider() {
                super(0);
            }
        }
        // Store and factory both come from f0() rather than this fragment, so this
        // ContactsViewModel belongs to that owner's store.
        contactsViewModel = p40.a(this, jx0.a(ContactsViewModel.class), new ViewModelStoreProvider(),
                new FactoryProvider());
        final class RecentAdapterProvider extends uf0 implements z40 {
            @Override
            public Object c() {
                Context context = RecentFragment.this.h0();
                RecentFragment fragment = RecentFragment.this;
                TrackerSource remoteConfig = fragment.remoteConfig;
                // remoteConfig has to be assigned before the recent adapter is first requested;
                // otherwise this path ends in a throw.
                if (remoteConfig == null) {
                    nq5.k("remoteConfig");
                    throw null;
                }
                return new RecentAdapter(fragment, context, remoteConfig);
            }

            public RecentAdapterProvider() {
                super(0);
            }
        }
        recentAdapter = cg0.a(new RecentAdapterProvider());
    }

    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        nq5.f(inflater, "inflater");
        View view = inflater.inflate(com.lanlador.call.dialer.R.layout.fragment_recent, group, false);
        // id tracks the view being looked up so the exception names the first missing one; all ten
        // views are required.
        int id = com.lanlador.call.dialer.R.id.btnAll;
        MaterialButton btnAll = (MaterialButton) hp.c(view, com.lanlador.call.dialer.R.id.btnAll);
        if (btnAll != null) {
            id = com.lanlador.call.dialer.R.id.btnOption;
            MaterialButton btnOption = (MaterialButton) hp.c(view, com.lanlador.call.dialer.R.id.btnOption);
            if (btnOption != null) {
                id = com.lanlador.call.dialer.R.id.contactList;
                RecyclerView contactList = (RecyclerView) hp.c(view, com.lanlador.call.dialer.R.id.contactList);
                if (contactList != null) {
                    id = com.lanlador.call.dialer.R.id.filterToggleGroup;
                    MaterialButtonToggleGroup filterToggleGroup = (MaterialButtonToggleGroup) hp.c(view,
                            com.lanlador.call.dialer.R.id.filterToggleGroup);
                    if (filterToggleGroup != null) {
                        id = com.lanlador.call.dialer.R.id.groupOfOption;
                        MaterialButton groupOfOption = (MaterialButton) hp.c(view,
                                com.lanlador.call.dialer.R.id.groupOfOption);
                        if (groupOfOption != null) {
                            id = com.lanlador.call.dialer.R.id.llPlaceHolders;
                            LinearLayoutCompat placeHolders = (LinearLayoutCompat) hp.c(view,
                                    com.lanlador.call.dialer.R.id.llPlaceHolders);
                            if (placeHolders != null) {
                                id = com.lanlador.call.dialer.R.id.recentAccess;
                                MaterialButton recentAccess = (MaterialButton) hp.c(view,
                                        com.lanlador.call.dialer.R.id.recentAccess);
                                if (recentAccess != null) {
                                    id = com.lanlador.call.dialer.R.id.recentList;
                                    RecyclerView recentList = (RecyclerView) hp.c(view,
                                            com.lanlador.call.dialer.R.id.recentList);
                                    if (recentList != null) {
                                        id = com.lanlador.call.dialer.R.id.recentPlaceholder;
                                        MaterialTextView recentPlaceholder = (MaterialTextView) hp.c(view,
                                                com.lanlador.call.dialer.R.id.recentPlaceholder);
                                        if (recentPlaceholder != null) {
                                            id = com.lanlador.call.dialer.R.id.searchWrapper;
                                            View searchWrapper = hp.c(view, com.lanlador.call.dialer.R.id.searchWrapper);
                                            if (searchWrapper != null) {
                                                SearchWrapperBinding searchBinding = SearchWrapperBinding
                                                        .bind(searchWrapper);
                                                // The layout root must be a CoordinatorLayout or
                                                // this cast throws ClassCastException.
                                                binding = new RecentBinding((CoordinatorLayout) view, btnAll,
                                                        btnOption, contactList, filterToggleGroup, groupOfOption,
                                                        placeHolders, recentAccess, recentList, recentPlaceholder,
                                                        searchBinding);
                                                return binding.getRoot();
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void Q() {
        R = true;
        binding = null;
    }

    @Override
    public void R() {
        R = true;
        // preferences is never assigned, so when the view model has no context the check sees null
        // and nothing is unregistered.
        SharedPreferences preferences = null;
        // pendingTask is cleared on every call, whether or not a view model exists.
        pendingTask = null;
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            // Stop listening for preference changes; failures here are ignored
            try {
                Context context = viewModel.context;
                if ((context != null ? PreferenceUtils.getSharedPrefs(context) : preferences) != null) {
                    PreferenceUtils.getSharedPrefs(viewModel.context)
                            .unregisterOnSharedPreferenceChangeListener(viewModel.preferenceListener);
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void V() {
        R = true;
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            // pendingCallback is cleared before the reload below, which uses the current search
            // text and the restored filter type, null when none was restored.
            viewModel.pendingCallback = null;
        }
        filterValues(searchText, callFilterType, false);
    }

    @Override
    public void W(Bundle outState) {
        nq5.f(outState, "outState");
        super.W(outState);
        // A null filter type is not written, so a0 restores null for it; the "callFilterType" key
        // must match the one read in a0.
        Integer filterType = this.callFilterType;
        if (filterType != null) {
            nq5.d(filterType);
            outState.putInt("callFilterType", filterType);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        nq5.f(view, "view");
        RecentBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recentList = (RecyclerView) binding.recentList;
            recentList.setLayoutManager(new LinearLayoutManager(h0(), 1, false));
            recentList.setAdapter(getRecentAdapter());
            // Both lists get the same spacing and sticky-header sizes; each header decoration
            // reads from the adapter of its own list.
            int margin = recentList.getResources().getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.medium_margin);
            recentList.g(new SpacingDecoration(margin));
            int headerSize = recentList.getResources()
                    .getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.sticky_header_size);
            RecentAdapter recentAdapter = getRecentAdapter();
            recentList.g(new StickyHeaderDecoration(headerSize, true, recentAdapter));
            RecyclerView contactList = binding.contactList;
            contactList.setLayoutManager(new LinearLayoutManager(h0(), 1, false));
            contactList.setAdapter(getFrequentAdapter());
            int contactMargin = contactList.getResources()
                    .getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.medium_margin);
            contactList.g(new SpacingDecoration(contactMargin));
            int contactHeaderSize = contactList.getResources()
                    .getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.sticky_header_size);
            FrequentAdapter frequentAdapter = getFrequentAdapter();
            contactList.g(new StickyHeaderDecoration(contactHeaderSize, true, frequentAdapter));
        }
        RecentBinding filterBinding = this.binding;
        if (filterBinding != null) {
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) filterBinding.filterToggleGroup;
            // Check the "all" filter unless it is already checked
            if (com.lanlador.call.dialer.R.id.btnAll != toggleGroup.y) {
                MaterialButton button = (MaterialButton) toggleGroup.findViewById(com.lanlador.call.dialer.R.id.btnAll);
                if (button != null) {
                    button.setChecked(true);
                }
            }
            MaterialButtonToggleGroup filterGroup = (MaterialButtonToggleGroup) filterBinding.filterToggleGroup;
            ToggleListener listener = ToggleListener.INSTANCE;
            // The listener goes straight into the group's set s, and is added again each time the
            // view is created.
            filterGroup.s.add(listener);
            filterBinding.btnAll.setOnClickListener(new ClickHandler5(this, filterBinding));
            filterBinding.btnOption.setOnClickListener(new ClickHandler4(this, filterBinding));
            View groupOfOption = (MaterialButton) filterBinding.groupOfOption;
            nq5.e(groupOfOption, "groupOfOption");
            TouchHandler touchHandler = new TouchHandler(this);
            groupOfOption.setOnTouchListener(new OnTouchListener(touchHandler, groupOfOption));
            // The option button starts with the missed-calls entry; if getFilterOption returns
            // null it keeps the text and icon from the layout.
            IconSpec option = CallLogUtils.getFilterOption(com.lanlador.call.dialer.R.id.call_missed);
            if (option != null) {
                RecentBinding optionBinding = this.binding;
                if (optionBinding != null) {
                    optionBinding.btnOption.setText(option.title);
                    optionBinding.btnOption.setIconResource(option.iconRes);
                }
            }
        }
        RecentBinding searchBinding = this.binding;
        if (searchBinding != null) {
            ((MaterialButton) searchBinding.recentAccess).setOnClickListener(new ClickHandler2(this));
            final class SearchConsumer extends uf0 implements k50 {
                @Override
                public Object i(Object o) {
                    // The string passed in is only null-checked; filtering reads the fragment's
                    // searchText field and sets refresh to true.
                    nq5.f((String) o, "it");
                    RecentFragment fragment = RecentFragment.this;
                    fragment.filterValues(fragment.searchText, fragment.callFilterType, true);
                    return ye1.a;
                }

                public SearchConsumer() {
                    super(1);
                }
            }
            setupSearch(searchBinding.searchWrapper, new SearchConsumer());
        }
        CallLogViewModel viewModel = getCallLogViewModel();
        // With no view model, or no callsData, call-log updates are never observed.
        if (viewModel != null) {
            LiveData callsData = viewModel.callsData;
            if (callsData != null) {
                callsData.e(D(), new LiveDataObserver(this, 0));
            }
        }
        AdsInteractor adsInteractor = this.adsInteractor;
        // adsInteractor must be assigned before the view is created; otherwise this throws.
        if (adsInteractor == null) {
            nq5.k("adsInteractor");
            throw null;
        }
        adsInteractor.getAdData().e(D(), new LiveDataObserver(this, 1));
        // Only forward contact updates that differ from the previous value
        xm0 contactsData = ((ContactsViewModel) contactsViewModel.getValue()).contactsData;
        bl0 distinctData = new bl0<>();
        distinctData.l(contactsData, new rc1(distinctData));
        distinctData.e(D(), new LiveDataObserver(this, 2));
    }

    @Override
    public void a0(Bundle bundle) {
        super.a0(bundle);
        boolean hasFilterType;
        // Without a bundle, or without the key, callFilterType becomes null rather than a default
        // int.
        if (bundle != null) {
            hasFilterType = bundle.containsKey("callFilterType");
        } else {
            hasFilterType = false;
        }

        Integer filterType;
        if (hasFilterType) {
            filterType = Integer.valueOf(bundle.getInt("callFilterType"));
        } else {
            filterType = null;
        }

        callFilterType = filterType;
    }

    /**
     * Does nothing when no view model is available. filterType goes only to loadCalls;
     * RecentLoader posts RecentFilterTask with the list and the search text and refresh flag
     * captured here.
     */
    public final void filterValues(String searchText, Integer filterType, boolean refresh) {
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            final class RecentLoader extends uf0 implements k50 {
                @Override
                public Object i(Object o) {
                    ArrayList list = (ArrayList) o;
                    nq5.f(list, "it");
                    ToastUtils.post(new RecentFilterTask(RecentFragment.this, refresh, list, searchText));
                    return ye1.a;
                }

                public RecentLoader() {
                    super(1);
                }
            }
            viewModel.loadCalls(searchText, true, filterType, new RecentLoader());
        }
    }

    public final FrequentAdapter getFrequentAdapter() {
        return (FrequentAdapter) frequentAdapter.getValue();
    }

    public final RecentAdapter getRecentAdapter() {
        return (RecentAdapter) recentAdapter.getValue();
    }

    public final CallLogViewModel getCallLogViewModel() {
        return (CallLogViewModel) callLogViewModel.getValue();
    }
}

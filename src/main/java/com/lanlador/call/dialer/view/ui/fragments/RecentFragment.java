/*
 * Shows the recent-calls screen: a call-log list with sticky headers, a second list fed by the
 * frequent adapter, a call-type filter toggle group and a search box. onAttach injects
 * adsInteractor and remoteConfig from the application's component graph, and both must be set
 * before onViewCreated and before recentAdapter is first read. onCreateView builds the
 * RecentBinding, and onViewCreated wires adapters, decorations, listeners and three LiveData
 * observers. onResume reloads calls through loadCalls, which asks the CallLogViewModel for calls
 * and posts a RecentFilterTask to the main thread. The chosen filter type survives recreation
 * through onSaveInstanceState and onViewStateRestored, and onPause unregisters the view model's
 * preference listener.
 */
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
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.databinding.RecentBinding;
import com.lanlador.call.dialer.databinding.SearchWrapperBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ActionClickListener;
import unnamed.AppComponent3;
import unnamed.BaseApplication;
import unnamed.NativeAdsViewModel;
import unnamed.CallLogUtils;
import unnamed.CallLogViewModel;
import unnamed.ClickHandler2;
import unnamed.ClickHandler5;
import unnamed.ContactListViewModel;
import unnamed.Dispatcher;
import unnamed.IconSpec;
import unnamed.LiveDataObserver;
import unnamed.OnTouchListener;
import unnamed.PreferencesHelper;
import unnamed.SearchTextFragment;
import unnamed.SpacingDecoration;
import unnamed.StickyHeaderDecoration;
import unnamed.ToggleListener;
import unnamed.TouchHandler;
import unnamed.TrackerSource;
import unnamed.ViewFinder;

public final class RecentFragment extends SearchTextFragment {
    public static final int START_CONVERSATION;
    /**
     * Null means no filter type; it is saved and restored under the "callFilterType" key and
     * passed to loadCalls on each resume and each search change.
     */
    public Integer callFilterType;
    /**
     * Injected in onAttach; onViewCreated throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public NativeAdsViewModel adsInteractor;
    /**
     * Injected in onAttach; the recentAdapter provider throws UninitializedPropertyAccessException
     * if it is read before this is set.
     */
    public TrackerSource remoteConfig;
    /**
     * Non-null only between onCreateView and onDestroyView, so each use checks it for null.
     */
    public RecentBinding binding;
    /**
     * The first getValue() fixes the result: if the context was null at that moment, null is
     * cached and returned for the rest of the fragment's life.
     */
    public final Lazy callLogViewModel;
    public final Lazy frequentAdapter;
    public final Lazy contactsViewModel;
    /**
     * Depends on remoteConfig, so it may only be read after onAttach has run the injection.
     */
    public final Lazy recentAdapter;

    static {
        START_CONVERSATION = 0;
        Reflection.getOrCreateKotlinClass(RecentFragment.class).getSimpleName();
    }

    public RecentFragment() {
        final class CallLogProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                CallLogViewModel viewModel;
                // When getContext() is null the provider yields null, so getCallLogViewModel() can return
                // null and every caller checks for it.
                if (RecentFragment.this.getContext() != null) {
                    Fragment fragment = RecentFragment.this;
                    // A new CallLogViewModel is created directly with the context rather than
                    // through a ViewModelProvider, so it lives as long as this fragment instance.
                    viewModel = new CallLogViewModel(fragment.requireContext());
                } else {
                    viewModel = null;
                }
                return viewModel;
            }

            public CallLogProvider() {
                super(0);
            }
        }
        callLogViewModel = LazyKt.lazy(new CallLogProvider());
        final class FrequentAdapterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = RecentFragment.this.requireContext();
                return new RecentClickHandler(RecentFragment.this, context);
            }

            public FrequentAdapterProvider() {
                super(0);
            }
        }
        frequentAdapter = LazyKt.lazy(new FrequentAdapterProvider());
        final class ViewModelStoreProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelStore store = RecentFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }

            public ViewModelStoreProvider() {
                super(0);
            }
        }
        final class FactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = RecentFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }

            public FactoryProvider() {
                super(0);
            }
        }
        // Store and factory both come from requireActivity() rather than this fragment, so this
        // ContactsViewModel belongs to that owner's store.
        contactsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactListViewModel.class), new ViewModelStoreProvider(),
                new FactoryProvider());
        final class RecentAdapterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = RecentFragment.this.requireContext();
                RecentFragment fragment = RecentFragment.this;
                // An unset remoteConfig throws here; the throw null after it is never reached.
                TrackerSource remoteConfig = fragment.remoteConfig;
                if (remoteConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                return new RecentCallActions(fragment, context, remoteConfig);
            }

            public RecentAdapterProvider() {
                super(0);
            }
        }
        recentAdapter = LazyKt.lazy(new RecentAdapterProvider());
    }

    /** The graph sets adsInteractor and remoteConfig as the fragment attaches. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component chain fresh on every attach: retained component, then an activity
        // component bound to requireActivity(), then a fragment component that injects this
        // fragment.
        AppComponent3 component = ((BaseApplication) context.getApplicationContext()).component;
        AppComponent3.ActivityComponent activityComponent = component.retainedComponentBuilder().build()
                .activityComponentBuilder().activity(requireActivity()).build();
        activityComponent.fragmentComponentBuilder().fragment(this).build().injectRecentFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(com.lanlador.call.dialer.R.layout.fragment_recent, container, false);
        // id always holds the id being looked up next, so a null lookup makes the exception below
        // name exactly the missing view.
        int id = com.lanlador.call.dialer.R.id.btnAll;
        MaterialButton btnAll = (MaterialButton) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.btnAll);
        if (btnAll != null) {
            id = com.lanlador.call.dialer.R.id.btnOption;
            MaterialButton btnOption = (MaterialButton) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.btnOption);
            if (btnOption != null) {
                id = com.lanlador.call.dialer.R.id.contactList;
                RecyclerView contactList = (RecyclerView) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.contactList);
                if (contactList != null) {
                    id = com.lanlador.call.dialer.R.id.filterToggleGroup;
                    MaterialButtonToggleGroup filterToggleGroup = (MaterialButtonToggleGroup) ViewFinder.findChildViewById(view,
                            com.lanlador.call.dialer.R.id.filterToggleGroup);
                    if (filterToggleGroup != null) {
                        id = com.lanlador.call.dialer.R.id.groupOfOption;
                        MaterialButton groupOfOption = (MaterialButton) ViewFinder.findChildViewById(view,
                                com.lanlador.call.dialer.R.id.groupOfOption);
                        if (groupOfOption != null) {
                            id = com.lanlador.call.dialer.R.id.llPlaceHolders;
                            LinearLayoutCompat placeHolders = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                                    com.lanlador.call.dialer.R.id.llPlaceHolders);
                            if (placeHolders != null) {
                                id = com.lanlador.call.dialer.R.id.recentAccess;
                                MaterialButton recentAccess = (MaterialButton) ViewFinder.findChildViewById(view,
                                        com.lanlador.call.dialer.R.id.recentAccess);
                                if (recentAccess != null) {
                                    id = com.lanlador.call.dialer.R.id.recentList;
                                    RecyclerView recentList = (RecyclerView) ViewFinder.findChildViewById(view,
                                            com.lanlador.call.dialer.R.id.recentList);
                                    if (recentList != null) {
                                        id = com.lanlador.call.dialer.R.id.recentPlaceholder;
                                        MaterialTextView recentPlaceholder = (MaterialTextView) ViewFinder.findChildViewById(view,
                                                com.lanlador.call.dialer.R.id.recentPlaceholder);
                                        if (recentPlaceholder != null) {
                                            id = com.lanlador.call.dialer.R.id.searchWrapper;
                                            View searchWrapper = ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.searchWrapper);
                                            if (searchWrapper != null) {
                                                SearchWrapperBinding searchBinding = SearchWrapperBinding
                                                        .bind(searchWrapper);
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
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view tree; later callbacks find null and skip.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays null; it only serves as the fallback value when the view model has no context.
        SharedPreferences preferences = null;
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            // Stop listening for preference changes; failures here are ignored
            try {
                Context context = viewModel.context;
                // With a null context the expression is null and the unregister is skipped;
                // otherwise shared preferences are looked up again to remove the view model's
                // preferenceListener.
                if ((context != null ? PreferencesHelper.getSharedPrefs(context) : preferences) != null) {
                    PreferencesHelper.getSharedPrefs(viewModel.context)
                            .unregisterOnSharedPreferenceChangeListener(viewModel.preferenceListener);
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            // Resets the view model's pendingCallback before starting a new load.
            viewModel.pendingCallback = null;
        }
        // Reloads with refresh false on each resume, using the filter type restored in
        // onViewStateRestored or set since.
        loadCalls(searchText, callFilterType, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // A null filter type is not written, so onViewStateRestored restores null for it; the "callFilterType" key
        // must match the one read in onViewStateRestored.
        Integer filterType = this.callFilterType;
        if (filterType != null) {
            Intrinsics.checkNotNull(filterType);
            outState.putInt("callFilterType", filterType);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecentBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recentList = binding.recentList;
            recentList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            // The first read of recentAdapter happens here, after onAttach has injected
            // remoteConfig that its provider needs.
            recentList.setAdapter(getRecentAdapter());
            int margin = recentList.getResources().getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.medium_margin);
            recentList.addItemDecoration(new SpacingDecoration(margin));
            int headerSize = recentList.getResources()
                    .getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.sticky_header_size);
            RecentCallActions recentAdapter = getRecentAdapter();
            // The sticky-header decoration receives the same adapter instance set on the list,
            // since the lazy always returns one cached object.
            recentList.addItemDecoration(new StickyHeaderDecoration(headerSize, true, recentAdapter));
            RecyclerView contactList = binding.contactList;
            contactList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            contactList.setAdapter(getFrequentAdapter());
            int contactMargin = contactList.getResources()
                    .getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.medium_margin);
            contactList.addItemDecoration(new SpacingDecoration(contactMargin));
            int contactHeaderSize = contactList.getResources()
                    .getDimensionPixelSize(com.lanlador.call.dialer.R.dimen.sticky_header_size);
            RecentClickHandler frequentAdapter = getFrequentAdapter();
            // The frequent list gets the same spacing and sticky-header setup as the recent list,
            // with its own adapter.
            contactList.addItemDecoration(new StickyHeaderDecoration(contactHeaderSize, true, frequentAdapter));
        }
        RecentBinding filterBinding = this.binding;
        if (filterBinding != null) {
            MaterialButtonToggleGroup toggleGroup = filterBinding.filterToggleGroup;
            // Check the "all" filter unless it is already checked
            if (com.lanlador.call.dialer.R.id.btnAll != toggleGroup.getCheckedButtonId()) {
                // findViewById can return null, in which case no button is checked.
                MaterialButton button = toggleGroup.findViewById(com.lanlador.call.dialer.R.id.btnAll);
                if (button != null) {
                    button.setChecked(true);
                }
            }
            MaterialButtonToggleGroup filterGroup = filterBinding.filterToggleGroup;
            ToggleListener listener = ToggleListener.INSTANCE;
            // The listener is added again each time the view is created.
            filterGroup.addOnButtonCheckedListener(listener);
            // Both click handlers capture filterBinding, the binding of this view instance.
            filterBinding.btnAll.setOnClickListener(new ClickHandler5(this, filterBinding));
            filterBinding.btnOption.setOnClickListener(new ActionClickListener(this, filterBinding));
            View groupOfOption = filterBinding.groupOfOption;
            Intrinsics.checkNotNullExpressionValue(groupOfOption, "groupOfOption");
            TouchHandler touchHandler = new TouchHandler(this);
            // The touch listener receives both the TouchHandler and the view it is attached to.
            groupOfOption.setOnTouchListener(new OnTouchListener(touchHandler, groupOfOption));
            // The option button's initial text and icon come from getCallTypeInfo for the
            // missed-call id; a null result leaves the button as laid out.
            IconSpec option = CallLogUtils.getCallTypeInfo(com.lanlador.call.dialer.R.id.call_missed);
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
            // The same ClickHandler2 class used for the favorites screen's access button handles
            // this one, built with this fragment.
            searchBinding.recentAccess.setOnClickListener(new ClickHandler2(this));
            final class SearchConsumer extends Lambda implements Function1 {
                @Override
                public Object invoke(Object text) {
                    // The new text is only null-checked; the reload reads the fragment's
                    // searchText field and current callFilterType, with refresh set to true.
                    Intrinsics.checkNotNullParameter((String) text, "it");
                    RecentFragment fragment = RecentFragment.this;
                    fragment.loadCalls(fragment.searchText, fragment.callFilterType, true);
                    return Unit.INSTANCE;
                }

                public SearchConsumer() {
                    super(1);
                }
            }
            setupSearch(searchBinding.searchWrapper, new SearchConsumer());
        }
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            // callsData can be null, and then no call-log observer is added; the observers are
            // bound to the view lifecycle, so LiveData removes them when the view is destroyed.
            LiveData callsData = viewModel.callsData;
            if (callsData != null) {
                // All three sources use the same LiveDataObserver class, told apart only by the
                // int argument 0, 1 or 2.
                callsData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
            }
        }
        NativeAdsViewModel adsInteractor = this.adsInteractor;
        if (adsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsInteractor");
            throw null;
        }
        // Unlike callsData, the ad data is observed without a null check on getAdData().
        adsInteractor.getAdData().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        // Only forward contact updates that differ from the previous value
        LiveData contactsData = ((ContactListViewModel) contactsViewModel.getValue()).contacts;
        LiveData distinctData = Transformations.distinctUntilChanged(contactsData);
        distinctData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        boolean hasFilterType;
        // A null bundle or a missing key both yield a null filter type, which overwrites any value
        // callFilterType held before.
        if (savedInstanceState != null) {
            hasFilterType = savedInstanceState.containsKey("callFilterType");
        } else {
            hasFilterType = false;
        }

        Integer filterType;
        if (hasFilterType) {
            // The key is present only if onSaveInstanceState wrote it; for example a saved 2 comes
            // back as Integer 2.
            filterType = Integer.valueOf(savedInstanceState.getInt("callFilterType"));
        } else {
            filterType = null;
        }

        callFilterType = filterType;
    }

    /**
     * Does nothing when the call-log view model is null; otherwise asks it for calls, and the
     * callback posts a RecentFilterTask with this fragment, refresh, the call list and searchText
     * to the main thread.
     */
    public final void loadCalls(String searchText, Integer filterType, boolean refresh) {
        CallLogViewModel viewModel = getCallLogViewModel();
        if (viewModel != null) {
            final class RecentLoader extends Lambda implements Function1 {
                @Override
                public Object invoke(Object calls) {
                    ArrayList list = (ArrayList) calls;
                    Intrinsics.checkNotNullParameter(list, "it");
                    Dispatcher.runOnMainThread(new RecentFilterTask(RecentFragment.this, refresh, list, searchText));
                    return Unit.INSTANCE;
                }

                public RecentLoader() {
                    super(1);
                }
            }
            // The second argument is always true here; only searchText, filterType and refresh
            // vary between callers.
            viewModel.loadCalls(searchText, true, filterType, new RecentLoader());
        }
    }

    public final RecentClickHandler getFrequentAdapter() {
        return (RecentClickHandler) frequentAdapter.getValue();
    }

    public final RecentCallActions getRecentAdapter() {
        return (RecentCallActions) recentAdapter.getValue();
    }

    /**
     * Can return null when the lazy was first read while the fragment had no context, so every
     * caller checks the result.
     */
    public final CallLogViewModel getCallLogViewModel() {
        return (CallLogViewModel) callLogViewModel.getValue();
    }
}

/*
 * Bottom sheet listing the calls of a running conference. It injects its dependencies from the
 * call activity, shows a RecyclerView backed by an adapter created on first use, and observes a
 * LiveData derived from the call list that keeps only calls with a parent.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.view.ui.call.CallActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/** Manage conference: the calls inside the conference, each can be split off or hung up. */
public final class ItemListFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ItemListFragment";
    /**
     * Set by injection in onCreateView; null before that.
     */
    public CallManager callManager;
    public CallListProvider callListProvider;
    /**
     * Lazy, so the adapter is created on first use and the same instance is kept afterwards.
     */
    public final Lazy<ItemListAdapter> adapterLazy = LazyKt.lazy(() -> new ItemListAdapter(this));

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CallActivity) requireActivity()).activityComponent.fragmentComponentBuilder().fragment(this).build()
                .injectListFragment(this);
        // Injection has run by now, so callListProvider is ready when onViewCreated observes it.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapterLazy.getValue());
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view's lifecycle owner drops this observer when the view is destroyed, so a
        // recreated view does not pile up observers.
        participants().observe(getViewLifecycleOwner(), new UiUpdateConsumer(this)::onChanged);
    }

    /** The calls that have a parent conference. */
    public LiveData<List<DialerCall>> participants() {
        // Each call builds a new mapped LiveData, which only computes while something observes it.
        return Transformations.map(callListProvider.getCalls(), (Function1<List<DialerCall>, List<DialerCall>>) calls -> {
            List<DialerCall> children = new ArrayList<>();
            for (DialerCall call : calls) {
                // In Telecom, a call with a parent is part of a conference, so only participants
                // pass.
                if (call.telecomCall.getParent() != null) {
                    children.add(call);
                }
            }
            return children;
        });
    }

    /** Shows the participants again after a row's action. */
    public void refresh() {
        // notifyDataSetChanged rebinds every row without submitting a new list, so no diff runs.
        adapterLazy.getValue().notifyDataSetChanged();
    }
}

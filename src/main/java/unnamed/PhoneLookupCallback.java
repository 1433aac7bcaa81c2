/*
 * Receives the loaded call list and queues all view work onto the main thread, since views may
 * only be touched there. invoke itself returns at once.
 */
package unnamed;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.databinding.ActivityCallDetailsBinding;
import com.lanlador.call.dialer.view.ui.call.CallDetailsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the loaded history on the call details screen: the calls in the list, or the "no calls"
 * placeholder (no calls, or no access to the call log) when there are none.
 */
public final class PhoneLookupCallback extends Lambda<Unit> implements Function1<ArrayList<RecentCall>, Unit> {
    public final CallDetailsActivity activity;

    public PhoneLookupCallback(CallDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ArrayList<RecentCall> calls) {
        Dispatcher.runOnMainThread(() -> {
            ((CallDetailsAdapter) activity.adapterLazy.getValue()).submitList(calls);
            ActivityCallDetailsBinding binding = activity.binding;
            // The binding can be null when the views are not set up, in which case only the list
            // is submitted.
            if (binding != null) {
                // With READ_CALL_LOG granted, an empty list means there truly are no calls;
                // without it, the text says the history could not be read.
                binding.callLogPlaceholder.setText(PreferencesHelper.hasPermission(activity, PreferencesHelper.PERMISSION_READ_CALL_LOG)
                        ? R.string.no_previous_calls : R.string.could_not_access_the_call_history);
                ViewVisibility.showIf(binding.clPlaceHolders, calls.isEmpty());
                ViewVisibility.showIf(binding.callHistoryList, !calls.isEmpty());
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

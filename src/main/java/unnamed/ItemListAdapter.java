/*
 * Adapts the conference participant list to rows. ListAdapter compares each submitted list with
 * the last one on a background thread, onCreateViewHolder inflates a row as a CallPresenter tied
 * to the fragment, and onBindViewHolder hands that row its call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.DialerCall;

/** The conference participants of the manage-conference sheet. */
public final class ItemListAdapter extends ListAdapter<DialerCall, CallPresenter> {
    public final ItemListFragment host;

    public ItemListAdapter(ItemListFragment host) {
        super(new DiffUtil.ItemCallback<DialerCall>() {
            @Override
            public boolean areItemsTheSame(@NonNull DialerCall oldItem, @NonNull DialerCall newItem) {
                // A call keeps its row when it equals a call in the old list.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull DialerCall oldItem, @NonNull DialerCall newItem) {
                // Returning false makes every kept row rebind each time a new list arrives.
                return false;
            }
        });
        this.host = host;
    }

    @NonNull
    @Override
    public CallPresenter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CallPresenter(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conference_call, parent, false), host);
    }

    @Override
    public void onBindViewHolder(@NonNull CallPresenter holder, int position) {
        holder.bind(getItem(position));
    }
}

/*
 * Holds one date header row of a RecyclerView list: inflateBinding creates the binding, the
 * constructor wraps its root view, and bind writes the header text into that root.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlador.call.dialer.databinding.DateHeaderBinding;

/** The date header row of the recent calls. */
public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final DateHeaderBinding binding;

    public DateHeaderViewHolder(DateHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static DateHeaderBinding inflateBinding(Context context, ViewGroup parent) {
        // Passing false leaves attaching to the RecyclerView, which adds each row to the list
        // itself.
        return DateHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public void bind(String header) {
        binding.getRoot().setText(header);
    }
}

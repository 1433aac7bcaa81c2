/*
 * Binds one DialerCall to a reused conference row. The constructor finds the number, split and
 * hang-up views once, and bind fills them for each call. Both click listeners get this holder, and
 * through it host, along with the call, so they always act on the call bound last.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.DialerCall;

/** One conference participant row: its number, split (ActionClickListener) and hang up (ClickActionListener). */
public final class CallPresenter extends RecyclerView.ViewHolder {
    public final ItemListFragment host;
    public final TextView name;
    public final View split;
    public final View hangup;

    public CallPresenter(View view, ItemListFragment host) {
        super(view);
        this.host = host;
        name = view.findViewById(R.id.conferenceCallName);
        split = view.findViewById(R.id.conferenceCallSplit);
        hangup = view.findViewById(R.id.conferenceCallHangup);
    }

    public void bind(DialerCall call) {
        name.setText(call.getNumber());
        split.setOnClickListener(new ActionClickListener(this, call));
        hangup.setOnClickListener(new ClickActionListener(this, call));
    }
}

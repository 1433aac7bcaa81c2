/*
 * Adapts one number's calls to rows on the call details screen. Each row shows the call's type
 * icon, time of day and duration. As StickyHeaderDecoration's SectionCallback, the adapter starts
 * a new section wherever the date label changes. Dates are in seconds, as CallLogViewModel
 * produces them.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlador.call.dialer.R;

/**
 * The calls with one number on the call details screen: type icon, time and duration of each call,
 * in date sections for StickyHeaderDecoration.
 */
public final class CallDetailsAdapter extends ListAdapter<RecentCall, CallDetailsAdapter.CallHolder>
        implements StickyHeaderDecoration.SectionCallback {
    public final Context context;

    public CallDetailsAdapter(Context context) {
        // ListAdapter diffs submitted lists with RecentCallDiffCallback, so only changed rows are
        // rebound.
        super(RecentCallDiffCallback.INSTANCE);
        this.context = context;
    }

    public static final class CallHolder extends RecyclerView.ViewHolder {
        public final ImageView imgCallType;
        public final TextView txtCallTime;
        public final TextView txtCallDuration;

        public CallHolder(View view) {
            super(view);
            imgCallType = view.findViewById(R.id.imgCallType);
            txtCallTime = view.findViewById(R.id.txtCallTime);
            txtCallDuration = view.findViewById(R.id.txtCallDuration);
        }
    }

    @Override
    public CallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_call_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(CallHolder holder, int position) {
        RecentCall call = getItem(position);
        holder.imgCallType.setImageResource(CallLogUtils.getIconForType(call.type));
        holder.txtCallTime.setText(CallLogUtils.formatTimeOfDay(call.date, context));
        holder.txtCallDuration.setText(CallLogUtils.formatDuration(call.duration));
    }

    /** "Today" or the date of the call at this position. */
    public String dateLabelAt(int position) {
        // date is in seconds since the epoch.
        int date = getItem(position).date;
        // The long multiply is required: an int seconds value of about 1.7e9 times 1000 would
        // overflow int, while 1700000000 * 1000L gives the correct milliseconds.
        if (DateUtils.isToday(date * 1000L)) {
            return context.getString(R.string.today);
        }
        // Uses the date format from the user's config, so the section label matches dates
        // elsewhere in the app.
        return CallLogUtils.formatDate(date, PreferencesHelper.getConfig(context).getDateFormat(), null);
    }

    @Override
    public boolean isSectionHeader(int position) {
        // Two calls on the same day share a label and therefore a section. The labels are
        // recomputed on every call, and nothing is cached.
        return position == 0 || !dateLabelAt(position).equals(dateLabelAt(position - 1));
    }

    @Override
    public CharSequence getSectionName(int position) {
        return dateLabelAt(position);
    }
}

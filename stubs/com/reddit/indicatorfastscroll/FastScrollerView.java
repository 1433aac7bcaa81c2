// Stand-in for reddit's indicator-fast-scroll (not served on Maven Central); see the class comment.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for reddit's indicator-fast-scroll FastScrollerView (not served on Maven Central):
 * a vertical letter index beside a RecyclerView. It lists each list position's indicator once
 * (in list order, rebuilt when the adapter's data changes); tapping a letter scrolls the list to
 * the first position with that letter. Only the members the app calls.
 */
public class FastScrollerView extends LinearLayout {
    private RecyclerView recyclerView;
    private Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator;

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setupWithRecyclerView(RecyclerView recyclerView,
                                      Function1<? super Integer, ? extends FastScrollItemIndicator> getItemIndicator) {
        this.recyclerView = recyclerView;
        this.getItemIndicator = getItemIndicator;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Only inserts, removals and moves rebuild the index here; a plain data-set change or
            // an item change does not, whereas the real view rebuilds on every change.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateIndicators();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateIndicators();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    updateIndicators();
                }
            });
        }
        updateIndicators();
    }

    private void updateIndicators() {
        removeAllViews();
        List<FastScrollItemIndicator> indicators = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            FastScrollItemIndicator indicator = getItemIndicator.invoke(position);
            if (indicators.contains(indicator)) {
                continue;
            }
            indicators.add(indicator);
            TextView letter = new TextView(getContext());
            letter.setText(((FastScrollItemIndicator.Text) indicator).text);
            letter.setGravity(Gravity.CENTER);
            final int target = position;
            // Only a tap picks a letter here; the real view also follows a finger dragged along
            // the index.
            letter.setOnClickListener(view -> scrollTo(target));
            addView(letter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Scrolls the list so that position is the first row shown. */
    private void scrollTo(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}

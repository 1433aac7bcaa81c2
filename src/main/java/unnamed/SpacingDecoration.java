/*
 * RecyclerView decoration that gives every item the same bottom offset in pixels, leaving the
 * left, top and right offsets untouched.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts space of the given size below every row of a list. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row gets the offset too, so the list ends with one gap of this size.
        outRect.bottom = space;
    }
}

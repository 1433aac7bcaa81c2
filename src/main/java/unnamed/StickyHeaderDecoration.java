/*
 * Item decoration driven by a SectionCallback. getItemOffsets reserves headerSize pixels above
 * each row the callback marks as a section start. onDrawOver paints titles into that space after
 * the rows are drawn. With sticky on, the section name of the first attached child is painted at
 * the list's top edge, over whatever scrolls beneath it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves room of headerSize above each row that starts a section and draws the section's title
 * there; the title of the first visible row's section stays drawn at the top (sticky) when
 * sticky is set.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /** What the decorated adapter tells: where sections start and their titles. */
    public interface SectionCallback {
        /**
         * Should return true for the first position of each section; only those rows receive the
         * top gap.
         */
        boolean isSectionHeader(int position);

        /**
         * Called for the first child whatever its position, so it must answer for any position,
         * not only section starts.
         */
        CharSequence getSectionName(int position);
    }

    private final int headerSize;
    private final boolean sticky;
    private final SectionCallback callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyHeaderDecoration(int headerSize, boolean sticky, SectionCallback callback) {
        this.headerSize = headerSize;
        this.sticky = sticky;
        this.callback = callback;
        // Text size is half the header height; for example, headerSize 48 gives 24-pixel text.
        paint.setTextSize(headerSize / 2f);
        // Opaque mid grey in ARGB form.
        paint.setColor(0xFF808080);
    }

    public StickyHeaderDecoration(int headerSize, SectionCallback callback) {
        // Convenience form with sticky turned on.
        this(headerSize, true, callback);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed or not yet bound report NO_POSITION and get no header space.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && callback.isSectionHeader(position)) {
            outRect.top = headerSize;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The baseline sits at 70% of the header height; for headerSize 48 it is 33.6 pixels down,
        // which leaves room below it for descenders.
        float baseline = headerSize * 0.7f;
        CharSequence stickyTitle = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // With sticky on, the first child only feeds the sticky title, so its own inline
            // header is not drawn as well.
            if (i == 0 && sticky) {
                stickyTitle = callback.getSectionName(position);
            } else if (callback.isSectionHeader(position)) {
                CharSequence title = callback.getSectionName(position);
                // child.getTop() - headerSize is the top of the reserved gap. For example, a child
                // at top 200 with headerSize 48 gets its title at y 200 - 48 + 33.6 = 185.6,
                // indented by its left padding plus 24.
                canvas.drawText(title.toString(), child.getPaddingLeft() + headerSize / 2f, child.getTop() - headerSize + baseline, paint);
            }
        }
        // Drawn after the loop so it lands above any inline titles; a null or empty name draws
        // nothing.
        if (stickyTitle != null && stickyTitle.length() > 0) {
            // x is fixed at headerSize / 2 from the list's left edge and ignores child padding.
            canvas.drawText(stickyTitle.toString(), headerSize / 2f, baseline, paint);
        }
    }
}

package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsPaddingListener implements jj1.b {
    public final boolean applyBottomInset;
    public final boolean applyLeftInset;
    public final boolean applyRightInset;
    public final jj1.b delegate;

    /**
     * {@code delegate} '{@link jj1.b}' is called after
     * {@link #a(View, lk1, jj1.c)} applies
     * padding.
     *
     * @param applyBottomInset {@code true} to add the bottom inset
     * @param applyLeftInset {@code true} to add the left inset
     * @param applyRightInset {@code true} to add the right inset
     * @param delegate listener called after this listener completes, may be null
     *
     */
    public WindowInsetsPaddingListener(boolean applyBottomInset, boolean applyLeftInset, boolean applyRightInset,
            jj1.b delegate) {
        this.applyBottomInset = applyBottomInset;
        this.applyLeftInset = applyLeftInset;
        this.applyRightInset = applyRightInset;
        this.delegate = delegate;
    }

    @Override
    public lk1 a(View v, lk1 insets,
            jj1.c padding) {
        // Only bottom, left and right insets are added; the top inset from insets is never applied
        // here.
        if (this.applyBottomInset) {
            padding.d += insets.b();
        }
        // Field a is the start side and c the end side. In right-to-left layouts, a left inset of
        // 24 adds 24 to padding.c, not padding.a.
        boolean isRtl = jj1.c(v);
        if (this.applyLeftInset) {
            if (isRtl) {
                padding.c += insets.c();
            } else {
                padding.a += insets.c();
            }
        }
        if (this.applyRightInset) {
            if (isRtl) {
                padding.a += insets.d();
            } else {
                padding.c += insets.d();
            }
        }
        WeakHashMap<View, bj1> viewAnimators = gh1.a;
        // Static call; the null receiver is never dereferenced.
        ((gh1.e) null).k(v, padding.a, padding.b, padding.c, padding.d);
        // The delegate sees the already adjusted padding, and the insets it returns replace these.
        if (this.delegate != null) {
            insets = this.delegate.a(v, insets, padding);
        }
        return insets;
    }
}

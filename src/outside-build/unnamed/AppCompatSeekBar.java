/*
 * A SeekBar that uses the theme's seekBarStyle and hands extra drawing to an i5 helper. The helper
 * reads attributes in the constructor and draws onto the canvas in onDraw after the bar itself.
 * The helper's drawable e_3 follows the view's drawable state and jumps to its current state along
 * with the other drawables.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.lanlador.call.dialer.R;

public class AppCompatSeekBar extends SeekBar {
    public final i5 thumbHelper;

    public AppCompatSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        xa1.a(this, getContext());
        i5 helper = new i5(this);
        this.thumbHelper = helper;
        helper.a(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        i5 helper = this.thumbHelper;
        Drawable drawable = helper.e_3;
        // setState returns true only when the drawable's appearance changed, so the invalidation
        // happens only then; helper.d is the view whose state is read and invalidated.
        if (drawable != null && drawable.isStateful() && drawable.setState(helper.d.getDrawableState())) {
            helper.d.invalidateDrawable(drawable);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.thumbHelper.e_3;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.thumbHelper.d(canvas);
    }
}

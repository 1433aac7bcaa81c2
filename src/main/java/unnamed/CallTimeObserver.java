/*
 * Keeps the call timer label on the call screen in step with an observed elapsed-time value. A
 * non-null value reveals the label with an animation and writes the time as formatted elapsed
 * text, while null hides the label again. The observer keeps the view model and activity it was
 * built with and reads the activity's binding and animator on every change. The binding must be
 * set before the first value arrives, or an uninitialized-property error is thrown.
 */
package unnamed;

import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lanlador.call.dialer.databinding.ActivityCallBinding;
import com.lanlador.call.dialer.view.ui.call.CallActivity;
import com.lanlador.call.dialer.view.ui.call.CallViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CallTimeObserver implements Observer<Long> {
    public final CallViewModel viewModel;
    public final CallActivity activity;

    public CallTimeObserver(CallViewModel callViewModel, CallActivity callActivity) {
        this.viewModel = callViewModel;
        this.activity = callActivity;
    }

    @Override
    public final void onChanged(Long elapsed) {
        CallViewModel callViewModel = this.viewModel;
        CallActivity callActivity = this.activity;
        // The view model is only null-checked here; all of the update work goes through the
        // activity.
        Intrinsics.checkNotNullParameter(callViewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(callActivity, "");
        if (elapsed != null) {
            long millis = elapsed.longValue();
            AnimationCallbacks animationCallbacks = callActivity.techniqueAnimator;
            ActivityCallBinding binding = callActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding.callTimeText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.callTimeText");
            // Each non-null value calls showAnimated, so the label is revealed on the first tick
            // and the call repeats on every later tick.
            animationCallbacks.showAnimated(textView, true, AnimationCallbacks.DEFAULT_SHOW);
            ActivityCallBinding binding2 = callActivity.binding;
            if (binding2 != null) {
                // The value is treated as milliseconds and cut down to whole seconds before
                // formatting, so 75500 becomes 75 and shows as 01:15.
                binding2.callTimeText.setText(DateUtils.formatElapsedTime(millis / 1000));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // A null value reaches this path and hides the label with animation, without changing its
        // last text.
        AnimationCallbacks animationCallbacks2 = callActivity.techniqueAnimator;
        ActivityCallBinding binding3 = callActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding3.callTimeText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.callTimeText");
        animationCallbacks2.hideAnimated(textView2, true, false, AnimationCallbacks.DEFAULT_HIDE);
    }
}

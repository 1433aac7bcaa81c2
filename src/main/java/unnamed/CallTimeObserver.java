package unnamed;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.lanlador.call.dialer.view.ui.call.CallActivity;
import com.lanlador.call.dialer.view.ui.call.CallViewModel;

public final class CallTimeObserver implements fq0 {
    public final CallViewModel viewModel;
    public final CallActivity activity;

    public CallTimeObserver(CallViewModel callViewModel, CallActivity callActivity) {
        this.viewModel = callViewModel;
        this.activity = callActivity;
    }

    @Override // unnamed.fq0
    public final void a(Object obj) {
        CallViewModel callViewModel = this.viewModel;
        CallActivity callActivity = this.activity;
        Long l = (Long) obj;
        nq5.f(callViewModel, "$this_apply");
        nq5.f(callActivity, "");
        if (l != null) {
            long longValue = l.longValue();
            AnimationCallbacks animationCallbacks = callActivity.getAnimationCallbacks();
            ActivityCallBinding binding = callActivity.binding;
            if (binding == null) {
                nq5.k("binding");
                throw null;
            }
            TextView textView = binding.callTimeText;
            nq5.e(textView, "binding.callTimeText");
            AnimationCallbacks.DefaultImpls.showView(animationCallbacks, textView, true, null, 4, null);
            ActivityCallBinding binding2 = callActivity.binding;
            if (binding2 != null) {
                binding2.callTimeText.setText(DateUtils.formatElapsedTime(longValue / 1000));
                return;
            } else {
                nq5.k("binding");
                throw null;
            }
        }
        AnimationCallbacks animationCallbacks2 = callActivity.getAnimationCallbacks();
        ActivityCallBinding binding3 = callActivity.binding;
        if (binding3 == null) {
            nq5.k("binding");
            throw null;
        }
        TextView textView2 = binding3.callTimeText;
        nq5.e(textView2, "binding.callTimeText");
        AnimationCallbacks.DefaultImpls.hideView(animationCallbacks2, textView2, true, false, null, 8, null);
    }
}

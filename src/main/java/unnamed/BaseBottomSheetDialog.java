package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    public HostCallback listener;

    public static final int DEFAULT_KIND = 0;


    @Override
    public void L(Context context) {
        Intrinsics.f(context, "context");
        super.L(context);

        // The host is kept only when the context implements HostCallback; otherwise listener is
        // left as it was.
        if (context instanceof HostCallback)
            listener = (HostCallback) context;
    }


    @Override
    public void N(Bundle bundle) {
        super.N(bundle);
    }

    @Override
    public void R() {
        super.R();
    }

    @Override
    public void X() {
        super.X();
        // Both the dialog and its window may be absent, so each is checked before the flag is
        // cleared.
        Dialog dialog1 = this.u0;
        if (dialog1 != null && dialog1.getWindow() != null)
            dialog1.getWindow().clearFlags(2);

        // Subclasses opt in to the show listener through shouldShowDialog.
        if (this.shouldShowDialog() && this.u0 != null)
            this.u0.setOnShowListener(BottomSheetShowListener.INSTANCE);
    }

    public abstract boolean shouldShowDialog();


    /**
     * Returns null when f0() does not return a DialerBaseActivity.
     */
    public final DialerBaseActivity getHostListener() {
        return this.f0() instanceof DialerBaseActivity ? (DialerBaseActivity) this.f0() : null;
    }
}

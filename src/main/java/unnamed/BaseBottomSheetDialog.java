package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    public DialFragment.DialListener listener;

    public static final int DEFAULT_KIND = 0;


    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // The host is kept only when the context implements DialListener; otherwise listener is
        // left as it was.
        if (context instanceof DialFragment.DialListener)
            listener = (DialFragment.DialListener) context;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        // Both the dialog and its window may be absent, so each is checked before the flag is
        // cleared.
        Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Subclasses opt in to the show listener through shouldShowDialog.
        if (this.shouldShowDialog() && this.getDialog() != null)
            this.getDialog().setOnShowListener(BottomSheetShowListener.INSTANCE);
        // The dialog is shown by super.onStart, so the show listener is set before it.
        super.onStart();
    }

    public abstract boolean shouldShowDialog();


    /**
     * Returns null when requireActivity() does not return a DialerBaseActivity.
     */
    public final DialerBaseActivity getHostListener() {
        return this.requireActivity() instanceof DialerBaseActivity ? (DialerBaseActivity) this.requireActivity() : null;
    }
}

package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * InputConnection that hands committed content to a listener first.
 */
public class CommitContentConnection extends InputConnectionWrapper {

    public final CommitContentListener mListener;


    public CommitContentConnection(InputConnection inputConnection, boolean mutable, CommitContentListener listener) {
        super(inputConnection, mutable);
        mListener = listener;
    }


    @Override
    public boolean commitContent(final InputContentInfo inputContentInfo,
                                 final int flags, final Bundle opts) {
        // If the listener rejects the content commit request, the input method should invoke the
        // super method to perform the default system behavior
        if (((CommitContentHandler) mListener).onCommitContent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && inputContentInfo != null ?
            new InputContentInfoWrapper(new InputContentInfoWrapper.PlatformImpl(inputContentInfo)) : null, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }

}

/*
 * Inflates the in-call screen layout once and finds each of its child views by id in the
 * constructor. The views are kept in final fields, so callers reach them without further lookups.
 * An instance comes only from inflate. Because the layout is inflated without a parent, the caller
 * must attach getRoot to a window itself.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.layout.CallActions;

/** Binding of layout activity_call. */
public final class ActivityCallBinding {
    public final LinearLayout root;
    public final ImageView callImage;
    public final TextView callerName;
    public final TextView callStateText;
    public final TextView callTimeText;
    /**
     * Typed as plain View rather than Button, so anything beyond View methods needs a cast.
     */
    public final View callManageButton;
    public final CallActions callActions;
    public final Button callDeclineButton;
    public final Button callAnswerButton;
    public final Button callEndButton;

    private ActivityCallBinding(LinearLayout root) {
        this.root = root;
        callImage = root.findViewById(R.id.callImage);
        callerName = root.findViewById(R.id.callerName);
        callStateText = root.findViewById(R.id.callStateText);
        callTimeText = root.findViewById(R.id.callTimeText);
        callManageButton = root.findViewById(R.id.callManageButton);
        callActions = root.findViewById(R.id.callActions);
        callDeclineButton = root.findViewById(R.id.callDeclineButton);
        callAnswerButton = root.findViewById(R.id.callAnswerButton);
        callEndButton = root.findViewById(R.id.callEndButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent means the root's layout_ attributes are not applied until the view is attached
     * somewhere. The cast throws ClassCastException if the layout's root element is not a
     * LinearLayout.
     */
    public static ActivityCallBinding inflate(LayoutInflater inflater) {
        return new ActivityCallBinding((LinearLayout) inflater.inflate(R.layout.activity_call, null, false));
    }
}

/*
 * Maps a button's fixed kind to a call action and forwards that action to the dial fragment.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.model.CallAction;

/** A quick-action button of the dial pad: kind picks the action handed to DialFragment.onQuickAction. */
public final class QuickActionClickListener implements View.OnClickListener {
    /**
     * The order is the contract: kind 0 is OPEN_OR_ADD_CONTACT and kind 7 is VIDEO_CALL.
     * Reordering changes what existing buttons do, and a kind outside 0 to 7 throws on click.
     */
    private static final CallAction[] ACTIONS = {CallAction.OPEN_OR_ADD_CONTACT, CallAction.SEND_MESSAGE,
            CallAction.DETAILS, CallAction.BLOCK, CallAction.WHATSAPP, CallAction.SHARE,
            CallAction.WHATSAPP_BUSINESS, CallAction.VIDEO_CALL};
    public final DialFragment fragment;
    public final int kind;

    public QuickActionClickListener(DialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.onQuickAction(ACTIONS[kind]);
    }
}

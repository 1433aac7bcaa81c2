/*
 * Frees the alarm sound dialog's preview player when the back key is released, and clears the
 * dialog's mediaPlayer field so other code sees it is gone.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.KeyEvent;

/** AlarmSoundDialog's key listener: leaving with the back key stops and releases the preview player. */
public final class KeyListener implements DialogInterface.OnKeyListener {
    public final AlarmSoundDialog soundDialog;

    public KeyListener(AlarmSoundDialog soundDialog) {
        this.soundDialog = soundDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        MediaPlayer player = soundDialog.mediaPlayer;
        // Only ACTION_UP acts, so one back press stops the player once even though it sends both
        // down and up events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && player != null) {
            player.stop();
            player.release();
            soundDialog.mediaPlayer = null;
        }
        // Returning false lets the dialog still handle back and close.
        return false;
    }
}

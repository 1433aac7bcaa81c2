/*
 * Gives feedback for dial pad keys: playTone turns a key into a DTMF tone through one
 * ToneGenerator created on first use, and vibrate runs a one-shot vibration with whichever API the
 * Android version offers.
 */
package unnamed;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Key feedback of the dial pad: the DTMF tone of a key and a short vibration. */
public final class HapticFeedback {
    public final Vibrator vibrator;
    public final AudioManager audioManager;
    private ToneGenerator toneGenerator;

    public HapticFeedback(Vibrator vibrator, AudioManager audioManager) {
        this.vibrator = vibrator;
        this.audioManager = audioManager;
    }

    /** Plays the key's DTMF tone for 150 ms; silent while the ringer is not in normal mode. */
    public void playTone(char key) {
        // A key's position in this string is also its tone id; a key not in the string gives -1
        // and plays nothing.
        int tone = "0123456789*#".indexOf(key);
        // In silent and vibrate ringer modes, key tones stay muted.
        if (tone < 0 || audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        try {
            // The generator is created once and reused; if creating it throws, the field stays
            // null and the next key press tries again.
            if (toneGenerator == null) {
                // Volume 80 on ToneGenerator's 0 to 100 scale.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
            }
            // ToneGenerator.TONE_DTMF_0..9 are 0..9, TONE_DTMF_S (*) is 10 and TONE_DTMF_P (#) is 11.
            toneGenerator.startTone(tone, 150);
        } catch (RuntimeException e) {
            // no tone when the audio system refuses a generator
        }
    }

    public void vibrate(long millis) {
        // VibrationEffect exists only from Oreo on; older versions use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}

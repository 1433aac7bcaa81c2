/*
 * Holds at most one proximity wake lock. The lock is created and acquired on entering CALL, and
 * released and dropped on any other mode. Repeated CALL calls keep the existing lock. On devices
 * without proximity support, CALL does nothing.
 */
package unnamed;

import android.os.PowerManager;

/**
 * In CALL mode the proximity sensor turns the screen off (a proximity wake lock); NORMAL mode
 * releases it.
 */
public final class WakeLockHelper {
    public final PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    public WakeLockHelper(PowerManager powerManager) {
        this.powerManager = powerManager;
    }

    public void setMode(Mode mode) {
        if (mode == Mode.CALL) {
            // The null check stops a second acquire while a lock already exists.
            if (wakeLock == null && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "dialer:call");
                // Acquired without a timeout, so the lock stays held until setMode is called with
                // NORMAL.
                wakeLock.acquire();
            }
        } else if (wakeLock != null) {
            // release throws on a lock that is not held, so it is checked first.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            // Clearing the field lets a later CALL create and acquire a new lock.
            wakeLock = null;
        }
    }

    public enum Mode {
        NORMAL, CALL
    }
}

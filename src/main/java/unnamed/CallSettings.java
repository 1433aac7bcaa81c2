/*
 * Holds the Context given at construction; nothing here reads or stores settings.
 */
package unnamed;

import android.content.Context;

/** Call settings held for the notifier and the call screen. */
public final class CallSettings {
    public final Context context;

    public CallSettings(Context context) {
        this.context = context;
    }
}

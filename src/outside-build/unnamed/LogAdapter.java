/*
 * A debug logger whose back end is chosen at construction. Kind 1 writes each message to a
 * java.util.logging Logger at FINE. Kind 0 prefixes the stored tag and writes through
 * android.util.Log under one fixed tag.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogAdapter extends el4 {
    public final Object target;
    public final int kind;

    public LogAdapter(String tag, int kind) {
        super(1);
        this.kind = kind;
        // kind 1 logs through java.util.logging, any other kind keeps the tag for android.util.Log
        if (kind != 1) {
            this.target = tag;
        } else {
            this.target = Logger.getLogger(tag);
        }
    }

    @Override // unnamed.el4
    public final void a(String message) {
        switch (this.kind) {
            default:
                ((Logger) this.target).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", message);
                return;
            case 0:
                String tag = (String) this.target;
                // String.valueOf turns null into its four-character text, so the builder capacity
                // is exact even for a null tag or message; e.g. tag "Box" and message "ok" give
                // capacity 6 and the text "Box:ok".
                int tagLength = String.valueOf(tag).length();
                int messageLength = String.valueOf(message).length();
                StringBuilder sb = new StringBuilder(tagLength + 1 + messageLength);
                sb.append(tag);
                sb.append(":");
                sb.append(message);
                Log.d("isoparser", sb.toString());
                return;
        }
    }
}

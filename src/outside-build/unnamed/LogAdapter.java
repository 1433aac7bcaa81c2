package unnamed;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogAdapter extends el4 {
    public final Object target;
    public final int kind;

    public LogAdapter(String str, int i) {
        super(1);
        this.kind = i;
        // kind 1 logs through java.util.logging, any other kind keeps the tag for android.util.Log
        if (i != 1) {
            this.target = str;
        } else {
            this.target = Logger.getLogger(str);
        }
    }

    @Override // unnamed.el4
    public final void a(String str) {
        // Kind 0 writes "tag:message" to android.util.Log under the tag "isoparser". Every other
        // kind treats target as a Logger and logs at FINE.
        switch (this.kind) {
            default:
                ((Logger) this.target).logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", str);
                return;
            case 0:
                String str2 = (String) this.target;
                int length = String.valueOf(str2).length();
                int length2 = String.valueOf(str).length();
                // The capacity is exact: tag length, one colon, then message length. For example
                // "Box" and "read" give 3 + 1 + 4 = 8.
                StringBuilder sb = new StringBuilder(length + 1 + length2);
                sb.append(str2);
                sb.append(":");
                sb.append(str);
                Log.d("isoparser", sb.toString());
                return;
        }
    }
}

package unnamed;

import android.util.Log;

/**
 * Some stuff for format log messages.
 */
public final class LogHelper {

    /**
     * Appends two strings to the builder and logs the result as a warning.
     *
     * @param appendTo    string where to apply
     * @param appendWhat  string to append
     * @param appendWhere string add in the end
     * @param tag         tag of log message
     */
    public static void appendAndLogWarning(StringBuilder appendTo,
                                           String appendWhat,
                                           String appendWhere,
                                           String tag) {
        appendTo.append(appendWhat);
        appendTo.append(appendWhere);
        Log.w(tag, appendTo.toString());
    }

}

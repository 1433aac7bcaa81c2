/*
 * Turns raw call-log values into display values: Unix-second timestamps into date or time strings,
 * second counts into compact duration text, and call-type codes into labels, icons and colours.
 * formatTimeOfDay picks a 12- or 24-hour pattern and hands it to formatDate. formatDuration builds
 * each unit with formatFloorLong. The other methods are independent lookups keyed either by a
 * filter view id or by a CallLog.Calls type constant.
 */
package unnamed;

import android.content.Context;
import android.provider.CallLog;
import android.text.format.DateFormat;

import com.lanlador.call.dialer.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Utility methods for call log operations.
 */
public class CallLogUtils {

    /**
     * Formats a date.
     */
    public static final String formatDate(int timestamp, String dateFormat, String timeFormat) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The timestamp is in seconds. Multiplying by 1000L widens to long before the product, so
        // large second values don't wrap as they would in int arithmetic.
        calendar.setTimeInMillis(timestamp * 1000L);
        // The date pattern is used alone when only it is given, and the time pattern alone when
        // only it is given. Otherwise both are joined with ", ", so ("dd MMM", "HH:mm") becomes
        // the single pattern "dd MMM, HH:mm".
        return ((dateFormat != null && timeFormat == null)
                ? DateFormat.format(dateFormat, calendar)
                : (dateFormat == null && timeFormat != null)
                ? DateFormat.format(timeFormat, calendar)
                : DateFormat.format(dateFormat + ", " + timeFormat, calendar))
                .toString();
    }

    /**
     * Formats a time of day.
     */
    public static final String formatTimeOfDay(int timestamp,Context context) {
        AppPreferences prefs = PreferencesHelper.getConfig(context);
        // The stored "use_24_hour_format" value wins; when it was never set, the device's own
        // 24-hour setting is the default.
        boolean is24hFormat = prefs.prefs.getBoolean("use_24_hour_format",
                android.text.format.DateFormat.is24HourFormat(prefs.context));
        String timeFormat = is24hFormat ? "HH:mm" : "h:mm a";
        return formatDate(timestamp, null, timeFormat);
    }


    /**
     * Formats a duration given in seconds.
     */
    public static final String formatDuration(int seconds) {
        double ms = seconds * 1000.0;
        // Anything under one second, including zero and negative inputs, gives an empty string.
        if (ms < 1000) return "";
        if (ms < 60000) return formatFloorLong(ms / 1000.0) + "s";
        // Each branch prints the largest unit by floored division and the smaller units from
        // remainders. For example, 125 seconds is 125000 ms, which gives 2 minutes and 125000 %
        // 60000 = 5000 ms, so "2m 5s".
        if (ms < 3600000) return formatFloorLong(ms / 60000.0) + "m " + formatFloorLong((ms % 60000) / 1000.0) + "s";
        if (ms < 86400000) return formatFloorLong(ms / 3600000.0) + "h " + 
                formatFloorLong((ms % 3600000) / 60000.0) + "m " + 
                formatFloorLong((ms % 60000) / 1000.0) + "s";
        // A day or more adds a day field; 90061 seconds gives "1d 1h 1m 1s".
        return formatFloorLong(ms / 86400000.0) + "d " + 
            formatFloorLong((ms % 86400000) / 3600000.0) + "h " + 
            formatFloorLong((ms % 3600000) / 60000.0) + "m " + 
            formatFloorLong((ms % 60000) / 1000.0) + "s";
    }

    /**
     * Floors a number and returns it as a whole-number string.
     */
    public static final String formatFloorLong(double number) {
        // Flooring before the cast makes negatives round down (-1.5 gives -2), whereas a bare cast
        // would truncate toward zero.
        return String.valueOf((long) Math.floor(number));
    }


    /**
     * Maps a call-type filter view id to its label, icon and CallLog.Calls type. Any id other than
     * the five handled ones returns null, so callers must check the result.
     */
    public static final IconSpec getCallTypeInfo(int type) {
        switch (type) {
            case R.id.call_missed:
                return new IconSpec(R.string.call_type_missed, R.drawable.ic_call_log_missed, CallLog.Calls.MISSED_TYPE);

            case R.id.call_incoming:
                return new IconSpec(R.string.call_type_incoming, R.drawable.ic_call_log_received, CallLog.Calls.INCOMING_TYPE);

            case R.id.call_outgoing:
                return new IconSpec(R.string.call_type_outgoing, R.drawable.ic_call_log_dialed, CallLog.Calls.OUTGOING_TYPE);

            case R.id.call_rejected:
                return new IconSpec(R.string.call_type_rejected, R.drawable.ic_call_log_rejected, CallLog.Calls.REJECTED_TYPE);

            case R.id.call_blocked:
                return new IconSpec(R.string.call_type_blocked, R.drawable.ic_call_log_blocked, CallLog.Calls.BLOCKED_TYPE);

            default:
                return null;
        }
    }

    public static final int getIndicatorColor(int callType) {
        // Incoming and outgoing calls, and any unrecognised type, get the platform tab indicator
        // text colour; missed, rejected and blocked calls are red.
        return callType == CallLog.Calls.INCOMING_TYPE || callType == CallLog.Calls.OUTGOING_TYPE
                ? android.R.color.tab_indicator_text
                : ((callType == CallLog.Calls.MISSED_TYPE || callType == CallLog.Calls.REJECTED_TYPE || callType == CallLog.Calls.BLOCKED_TYPE)
                    ? R.color.red
                    : android.R.color.tab_indicator_text);
    }

    public static final int getIconForType(int callType) {
        // Unknown types match no case and keep this received-call icon as the default.
        int iconRes = R.drawable.ic_call_log_received;
        switch (callType) {
            case CallLog.Calls.INCOMING_TYPE:
                iconRes = R.drawable.ic_call_log_received;
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                iconRes = R.drawable.ic_call_log_dialed;
                break;
            case CallLog.Calls.MISSED_TYPE:
                iconRes = R.drawable.ic_call_log_missed;
                break;
            case CallLog.Calls.REJECTED_TYPE:
                iconRes = R.drawable.ic_call_log_rejected;
                break;
            case CallLog.Calls.BLOCKED_TYPE:
                iconRes = R.drawable.ic_call_log_blocked;
                break;
        }
        return iconRes;
    }


}

package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.lanlador.call.dialer.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Utility methods for call log operations.
 */
public class CallLogUtils {

    /**
     * 格式化日期
     */
    public static final String formatDate(int timestamp, String dateFormat, String timeFormat) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        return ((dateFormat != null && timeFormat == null)
                ? DateFormat.format(dateFormat, calendar)
                : (dateFormat == null && timeFormat != null)
                ? DateFormat.format(timeFormat, calendar)
                : DateFormat.format(dateFormat + ", " + timeFormat, calendar))
                .toString();
    }

    /**
     * 格式化时间
     */
    public static final String formatTimeOfDay(int timestamp,Context context) {
        AppPreferences prefs = PreferencesHelper.getConfig(context);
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
        if (ms < 1000) return "";
        if (ms < 60000) return formatFloorLong(ms / 1000.0) + "s";
        if (ms < 3600000) return formatFloorLong(ms / 60000.0) + "m " + formatFloorLong((ms % 60000) / 1000.0) + "s";
        if (ms < 86400000) return formatFloorLong(ms / 3600000.0) + "h " + 
                formatFloorLong((ms % 3600000) / 60000.0) + "m " + 
                formatFloorLong((ms % 60000) / 1000.0) + "s";
        return formatFloorLong(ms / 86400000.0) + "d " + 
            formatFloorLong((ms % 86400000) / 3600000.0) + "h " + 
            formatFloorLong((ms % 3600000) / 60000.0) + "m " + 
            formatFloorLong((ms % 60000) / 1000.0) + "s";
    }

    /**
     * Floors a number and returns it as a whole-number string.
     */
    public static final String formatFloorLong(double number) {
        return String.valueOf((long) Math.floor(number));
    }


    public static final IconSpec getCallTypeInfo(int type) {
        switch (type) {
            case R.id.call_missed:
                return new IconSpec(R.string.call_type_missed, R.drawable.ic_call_log_missed, 3);

            case R.id.call_incoming:
                return new IconSpec(R.string.call_type_incoming, R.drawable.ic_call_log_received, 1);

            case R.id.call_outgoing:
                return new IconSpec(R.string.call_type_outgoing, R.drawable.ic_call_log_dialed, 2);

            case R.id.call_rejected:
                return new IconSpec(R.string.call_type_rejected, R.drawable.ic_call_log_rejected, 5);

            case R.id.call_blocked:
                return new IconSpec(R.string.call_type_blocked, R.drawable.ic_call_log_blocked, 6);

            default:
                return null;
        }
    }

    public static final int getIndicatorColor(int callType) {
        return callType == 1 || callType == 2
                ? android.R.color.tab_indicator_text
                : ((callType == 3 || callType == 5 || callType == 6)
                    ? R.color.red
                    : android.R.color.tab_indicator_text);
    }

    public static final int getIconForType(int callType) {
        int iconRes = R.drawable.ic_call_log_received;
        switch (callType) {
            case 1:
                iconRes = R.drawable.ic_call_log_received;
                break;
            case 2:
                iconRes = R.drawable.ic_call_log_dialed;
                break;
            case 3:
                iconRes = R.drawable.ic_call_log_missed;
                break;
            case 5:
                iconRes = R.drawable.ic_call_log_rejected;
                break;
            case 6:
                iconRes = R.drawable.ic_call_log_blocked;
                break;
        }
        return iconRes;
    }


}

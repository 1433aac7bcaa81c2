package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.lanlador.call.dialer.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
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
        AppPreferences prefs = PreferencesHelper.getPreferences(context);
        boolean is24hFormat = prefs.prefs.getBoolean("use_24_hour_format",
                android.text.format.DateFormat.is24HourFormat(prefs.context));
        String timeFormat = is24hFormat ? "" : "";
        return formatDate(timestamp, null, timeFormat);
    }

    /**
     * Gets the simple class name for the object's class.
     */
    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Formats a duration given in seconds.
     */
    public static final String formatDuration(int seconds) {
        double ms = seconds * 1000.0;
        if (ms < 1000) return "";
        if (ms < 60000) return formatFloorLong(ms / 1000.0) + "";
        if (ms < 3600000) return formatFloorLong(ms / 60000.0) + "" + formatFloorLong((ms % 60000) / 1000.0) + "";
        if (ms < 86400000) return formatFloorLong(ms / 3600000.0) + "" + 
                formatFloorLong((ms % 3600000) / 60000.0) + "" + 
                formatFloorLong((ms % 60000) / 1000.0) + "";
        return formatFloorLong(ms / 86400000.0) + "" + 
            formatFloorLong((ms % 86400000) / 3600000.0) + "" + 
            formatFloorLong((ms % 3600000) / 60000.0) + "" + 
            formatFloorLong((ms % 60000) / 1000.0) + "";
    }

    /**
     * Floors a number and returns it as a whole-number string.
     */
    public static final String formatFloorLong(double number) {
        return String.valueOf((long) Math.floor(number));
    }

    /**
     * Gets the default string representation of an object.
     */
    public static final String describe(Resumable<?> job) {
        if (job instanceof DispatchedResumable) {
            return job.toString();
        }
        Object result;
        try {
            result = job + "@" + identityHex(job);
        } catch (Throwable tr) {
            result = ViewFinder.createFailure(tr);
        }
        return (String) (Outcomes.exceptionOrNull(result) != null
                ? job.getClass().getName() + "@" + identityHex(job)
                : result);
    }

    /**
     * Gets the identity hex code of an object.
     */
    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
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

    public static int mapCallType(CallKind callType) {
        int ordinal = callType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return 0;
                }
                return 2;
            }
            return 3;
        }
        return 1;
    }

    /**
     * Checks if a MIME type is an audio type.
     */
    public static boolean isAudioMime(String mimeType) {
        String type = getMimeType(mimeType);
        return "audio".equals(type);
    }

    /**
     * Checks if a MIME type is a video type.
     */
    public static boolean isVideoMime(String mimeType) {
        String type = getMimeType(mimeType);
        return "video".equals(type);
    }

    /**
     * Gets the base type from a MIME type.
     */
    public static String getMimeType(String mimeType) {
        if (mimeType == null) return null;
        int slash = mimeType.indexOf('/');
        if (slash == -1) {
            throw new IllegalArgumentException("Invalid mime type: " + mimeType);
        }
        return mimeType.substring(0, slash);
    }

    public static TargetingInfo toUserProfile(RequestOptions profile, boolean includeName) {
        List<String> list = profile.keywords;
        HashSet<String> set = list != null ? new HashSet<>(list) : null;
        Gender genderEnum = Gender.UNKNOWN;
        int gender = profile.gender;
        if (gender == 1) {
            genderEnum = Gender.MALE;
        } else if (gender == 2) {
            genderEnum = Gender.FEMALE;
        }
        return new TargetingInfo(new Date(profile.birthdayMillis), genderEnum, set, includeName, profile.extras);
    }

    /**
     * Checks whether the Java vendor is the Android runtime.
     */
    public static boolean isAndroidProject() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
}

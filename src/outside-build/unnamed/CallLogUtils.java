/*
 * Static utilities gathered in one class. Class-name and identity-hash helpers build a description
 * of a Resumable, and a second group maps CallKind to an int and checks MIME base types.
 * RequestOptions can be converted into TargetingInfo, and a last method tests the runtime vendor.
 * None of the methods keep state between calls.
 */
package unnamed;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * The library parts of CallLogUtils (coroutines debug names, ExoPlayer mime helpers, ads targeting,
 * a platform check) and its unused call-kind mapping; the app's call-log helpers stay in
 * src/main/java/unnamed/CallLogUtils.java.
 */
public class CallLogUtils {

    /**
     * Gets the simple class name for the object's class.
     */
    public static final String getSimpleClassName(Object obj) {
        // A null obj throws NullPointerException.
        return obj.getClass().getSimpleName();
    }

    /**
     * Gets the default string representation of an object.
     */
    public static final String describe(Resumable<?> job) {
        // A DispatchedResumable is described by its own toString, returned as it is.
        if (job instanceof DispatchedResumable) {
            return job.toString();
        }
        Object result;
        try {
            // The string concatenation calls job.toString(). If that throws, the Throwable is
            // caught and wrapped as a failure result.
            result = job + "@" + identityHex(job);
        } catch (Throwable tr) {
            result = ViewFinder.createFailure(tr);
        }
        // A failure falls back to the class name plus identity hex, which does not call toString.
        // A success returns the concatenated text.
        return (String) (Outcomes.exceptionOrNull(result) != null
                ? job.getClass().getName() + "@" + identityHex(job)
                : result);
    }

    /**
     * Gets the identity hex code of an object.
     */
    public static final String identityHex(Object obj) {
        // identityHashCode ignores any overridden hashCode, so the hex is the same for the same
        // object.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static int mapCallType(CallKind callType) {
        // Ordinal 0 gives 1, ordinal 1 gives 3, ordinal 2 gives 2, and any later constant gives 0.
        // The mapping follows declaration order, so reordering CallKind changes the results.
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
        // The comparison is case-sensitive, so "AUDIO/mp4" does not count as audio.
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
        // A null type passes through, so isAudioMime(null) and isVideoMime(null) return false
        // instead of throwing.
        if (mimeType == null) return null;
        int slash = mimeType.indexOf('/');
        if (slash == -1) {
            // A string without a slash, such as "audio", throws instead of being treated as a base
            // type.
            throw new IllegalArgumentException("Invalid mime type: " + mimeType);
        }
        // Returns the text before the first slash: "video/mp4" gives "video".
        return mimeType.substring(0, slash);
    }

    public static TargetingInfo toUserProfile(RequestOptions profile, boolean includeName) {
        List<String> list = profile.keywords;
        // Keywords are copied into a HashSet, which drops duplicates and order. A null list stays
        // null.
        HashSet<String> set = list != null ? new HashSet<>(list) : null;
        Gender genderEnum = Gender.UNKNOWN;
        int gender = profile.gender;
        // Gender code 1 maps to MALE and 2 to FEMALE; any other code stays UNKNOWN.
        if (gender == 1) {
            genderEnum = Gender.MALE;
        } else if (gender == 2) {
            genderEnum = Gender.FEMALE;
        }
        // birthdayMillis is wrapped in a Date without a range check. extras is passed on as the
        // same reference.
        return new TargetingInfo(new Date(profile.birthdayMillis), genderEnum, set, includeName, profile.extras);
    }

    /**
     * Checks whether the Java vendor is the Android runtime.
     */
    public static boolean isAndroidProject() {
        // The java.vendor property must match exactly. A missing property returns false.
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
}

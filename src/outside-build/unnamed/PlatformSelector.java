/*
 * SdkVersion reads the SDK level once, by reflection, on first use, and createSupport picks
 * ModernPlatformSupport for level 24 and up or when the level is unknown, and
 * LegacyPlatformSupport otherwise.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Picks an implementation depending on the Android SDK level.
 */
public class PlatformSelector extends PlatformProvider {

    public static final class SdkVersion {
        public static final Integer sdkInt = calculateSdkVersion();

        private static Integer calculateSdkVersion() {
            Integer v;
            try {
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = cls.getField("SDK_INT");
                Object value = sdkIntField.get(null);
                if (value instanceof Integer) {
                    v = (Integer) value;
                } else {
                    v = null;
                }
            } catch (Throwable ignore) {
                v = null;
            }

            if (v == null || v <= 0) {
                return null;
            }

            return v;
        }
    }

    @Override
    public PlatformSupport createSupport() {
        Integer sdkVersion = SdkVersion.sdkInt;
        // An unknown level counts as new: null gives Modern, 23 gives Legacy and 24 gives Modern.
        boolean atLeastSdkVersion24 = sdkVersion == null || sdkVersion >= 24;
        return atLeastSdkVersion24 ? new ModernPlatformSupport() : new LegacyPlatformSupport();
    }
}

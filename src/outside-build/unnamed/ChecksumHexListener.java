/*
 * Receives the list of APK checksums from PackageManager and reports one string or null to the
 * callback through l. It scans for the first entry of type TYPE_WHOLE_SHA256 and turns its bytes
 * into characters from HexEncoding.DIGITS, two per byte. The callback gets null in three cases:
 * the list is null, no such entry exists, or anything throws during the scan.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumHexListener implements PackageManager.OnChecksumsReadyListener {
    public final com.google.android.gms.internal.ads.f1 callback;

    public ChecksumHexListener(com.google.android.gms.internal.ads.f1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List list) {
        String hex;
        if (list == null) {
            this.callback.l(null);
            return;
        }
        try {
            int size = list.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    hex = null;
                    break;
                }
                ApkChecksum apkChecksum = (ApkChecksum) list.get(i);
                // Only the first whole-file SHA-256 entry is used; if the loop ends without one,
                // hex stays null.
                if (apkChecksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                    byte[] value = apkChecksum.getValue();
                    char[] hexChars = new char[value.length + value.length];
                    for (int byteIndex = 0; byteIndex < value.length; byteIndex++) {
                        // Masking with 255 makes the byte non-negative: byte -85 becomes 171,
                        // giving table indices 171 >>> 4 = 10 and 171 & 15 = 11, written in that
                        // order. A 32-byte digest gives 64 characters.
                        int unsigned = value[byteIndex] & 255;
                        int charIndex = byteIndex + byteIndex;
                        char[] table = HexEncoding.DIGITS;
                        hexChars[charIndex] = table[unsigned >>> 4];
                        hexChars[charIndex + 1] = table[unsigned & 15];
                    }
                    hex = new String(hexChars);
                    break;
                }
                i++;
            }
            this.callback.l(hex);
        } catch (Throwable th) {
            this.callback.l(null);
        }
    }
}

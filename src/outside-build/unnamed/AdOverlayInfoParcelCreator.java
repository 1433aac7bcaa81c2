/*
 * Rebuilds an AdOverlayInfoParcel from a parcel of tagged fields. Each field begins with an int
 * header whose low 16 bits choose which local receives the value. Fields that never appear keep
 * their null, zero or false defaults, and ids without a case go to SafeParcelReader.q. Once the
 * read position reaches the end value from SafeParcelReader.r, all collected values go to the
 * AdOverlayInfoParcel constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop below: reading stops once parcel.dataPosition() is no longer less
        // than it.
        int end = SafeParcelReader.r(parcel);
        // Defaults for absent fields; a parcel carrying no fields yields an overlay built entirely
        // from these nulls, zeros and false.
        int intField11 = 0;
        int intField12 = 0;
        ShareParams replyFilter = null;
        IBinder onEvent = null;
        IBinder onClose = null;
        IBinder onCrash = null;
        IBinder context = null;
        String ns = null;
        String clientId = null;
        IBinder itemDa = null;
        String errorDesc = null;
        AdLauncherInfo policy = null;
        String customData = null;
        AdPolicy adMobToken = null;
        IBinder atag = null;
        String callback = null;
        IBinder message = null;
        IBinder groupId = null;
        IBinder browserFlags = null;
        IBinder perfSettings = null;
        String requestId = null;
        String magic = null;
        IBinder eventLogger = null;
        IBinder mediaError = null;
        boolean heartbeat = false;
        // Every case jumps to loop0 with continue, which re-enters the inner while and rechecks
        // the position; the break after it runs only once the inner loop finds the end reached.
        loop0:
        while (true) {
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header, so for example 0x00050003
                // selects case 3 and 0x0000001A selects case 26. If an id appears twice, the later
                // value overwrites the earlier one.
                switch ((char) header) {
                    case 2: {
                        replyFilter = SafeParcelReader.d(parcel, header, ShareParams.CREATOR);
                        continue loop0;
                    }
                    case 3: {
                        onEvent = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 4: {
                        onClose = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 5: {
                        onCrash = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 6: {
                        context = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 7: {
                        ns = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 8: {
                        heartbeat = SafeParcelReader.k(parcel, header);
                        continue loop0;
                    }
                    case 9: {
                        clientId = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 10: {
                        itemDa = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 11: {
                        intField11 = SafeParcelReader.n(parcel, header);
                        continue loop0;
                    }
                    case 12: {
                        intField12 = SafeParcelReader.n(parcel, header);
                        continue loop0;
                    }
                    case 13: {
                        errorDesc = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 14: {
                        policy = SafeParcelReader.d(parcel, header, AdLauncherInfo.CREATOR);
                        continue loop0;
                    }
                    case 16: {
                        customData = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 17: {
                        adMobToken = SafeParcelReader.d(parcel, header, AdPolicy.CREATOR);
                        continue loop0;
                    }
                    case 18: {
                        atag = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 19: {
                        callback = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 20: {
                        message = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 21: {
                        groupId = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 22: {
                        browserFlags = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 23: {
                        perfSettings = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 24: {
                        requestId = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 25: {
                        magic = SafeParcelReader.e(parcel, header);
                        continue loop0;
                    }
                    case 26: {
                        eventLogger = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    case 27: {
                        mediaError = SafeParcelReader.m(parcel, header);
                        continue loop0;
                    }
                    // Ids without a case, including 1, 15 and anything above 27, are passed here
                    // with their header instead of being stored.
                    default: {
                        SafeParcelReader.q(parcel, header);
                        continue loop0;
                    }
                }
            }
            break;
        }
        // Called with end only after every field up to end has been taken, just before the object
        // is built.
        SafeParcelReader.j(parcel, end);
        // Arguments follow field-id order, 2 through 27 without 15: heartbeat (8) sits between ns
        // (7) and clientId (9), and the two ints (11, 12) follow itemDa (10). Reordering them
        // would hand values to the wrong constructor parameters.
        return new AdOverlayInfoParcel(
                replyFilter, onEvent, onClose, onCrash, context,
                ns, heartbeat, clientId, itemDa, intField11, intField12,
                errorDesc, policy, customData, adMobToken, atag,
                callback, message, groupId, browserFlags, perfSettings, requestId,
                magic, eventLogger, mediaError);
    }

    /**
     * Returns an array of the given size with every slot null, typed to match what
     * createFromParcel builds.
     */
    @Override
    public final Object[] newArray(int size) {
        return new AdOverlayInfoParcel[size];
    }
}

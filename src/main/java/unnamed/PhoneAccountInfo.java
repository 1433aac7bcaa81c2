/*
 * An immutable record filled by PreferencesHelper.getAvailableSimAccounts, where address is left
 * empty when the system account has no address.
 */
package unnamed;

import android.telecom.PhoneAccountHandle;

/** One call-capable phone account (SIM): its handle, its address (the SIM's number) and its label. */
public final class PhoneAccountInfo {
    public final PhoneAccountHandle handle;
    public final String address;
    public final String label;

    public PhoneAccountInfo(PhoneAccountHandle handle, String address, String label) {
        this.handle = handle;
        this.address = address;
        this.label = label;
    }
}

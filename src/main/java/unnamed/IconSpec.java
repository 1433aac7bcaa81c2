/*
 * Immutable holder of three ints: title and icon resource ids and the call type that choice keeps.
 */
package unnamed;

/** A call-type filter choice: its title, its icon and the CallLog.Calls type it keeps. */
public final class IconSpec {
    public final int title;
    public final int iconRes;
    public final int callType;

    public IconSpec(int title, int iconRes, int callType) {
        this.title = title;
        this.iconRes = iconRes;
        this.callType = callType;
    }
}

/*
 * Holds the phone number of one blocked-list entry.
 */
package unnamed;

/**
 * One row of the system's blocked-number list.
 */
public final class BlockedNumber {
    public final String number;

    public BlockedNumber(String number) {
        this.number = number;
    }
}

/*
 * A value object for the recent calls list. Its constructor never leaves phoneNumber, name or
 * photoUri null, so equals can compare them directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One row of the recent calls: a call (with the later calls of the same number that were grouped
 * into it) or, when header is set, a date header row. date and duration are in seconds.
 */
public final class RecentCall {
    public int callId;
    public String phoneNumber;
    public String name;
    public String photoUri;
    public int contactId;
    public int date;
    public int duration;
    /** A CallLog.Calls type: 1 incoming, 2 outgoing, 3 missed, 5 rejected, 6 blocked. */
    public int type;
    public List<RecentCall> groupedCalls = new ArrayList<>();
    public String header;

    public RecentCall(int callId, String phoneNumber, String name, String photoUri, int contactId, int date,
            int duration, int type) {
        this.callId = callId;
        this.phoneNumber = phoneNumber == null ? "" : phoneNumber;
        // A null or empty name shows the number instead, so name "" with number "5550100" gives
        // the name "5550100".
        this.name = name == null || name.isEmpty() ? this.phoneNumber : name;
        this.photoUri = photoUri == null ? "" : photoUri;
        this.contactId = contactId;
        this.date = date;
        this.duration = duration;
        this.type = type;
    }

    public static RecentCall header(String label, int date) {
        // Header rows take the negated date as callId, so headers of different dates differ: date
        // 86400 gives callId -86400. Their number, name and photo are empty.
        RecentCall row = new RecentCall(-date, "", "", "", 0, date, 0, 0);
        row.header = label;
        return row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentCall)) return false;
        RecentCall other = (RecentCall) o;
        return callId == other.callId && contactId == other.contactId && date == other.date
                && duration == other.duration && type == other.type && phoneNumber.equals(other.phoneNumber)
                && name.equals(other.name) && photoUri.equals(other.photoUri)
                && groupedCalls.equals(other.groupedCalls) && Objects.equals(header, other.header);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal rows always hash alike.
        // Changing those public fields after the row is put in a hash set makes the row unfindable
        // there.
        return Objects.hash(callId, phoneNumber, date, type, header);
    }
}

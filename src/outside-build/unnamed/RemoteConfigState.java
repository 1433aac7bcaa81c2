/*
 * Value object of a name, clock, session, token and an optional config part, with equals and
 * hashCode over all five. Loading the class runs Bootstrap(0) once from the static block, before
 * any instance is made.
 */
package unnamed;

public final class RemoteConfigState {

    public final String name;
    public final ConfigPart unused;
    public final Session session;
    public final Token token;
    public final Clock clock;

    static {
        new Bootstrap(0).run();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            return true;
        } else if (obj instanceof RemoteConfigState) {
            RemoteConfigState other = (RemoteConfigState) obj;
            // name, unused, session and token go through ObjectChecks.areEqual, but clock is
            // dereferenced directly, so clock must be non-null.
            if (ObjectChecks.areEqual(name, other.name) && clock.equals(other.clock) && ObjectChecks.areEqual(unused, other.unused) && ObjectChecks.areEqual(session, other.session) && ObjectChecks.areEqual(token, other.token)) {
                flag = true;
            } else {
                flag = false;
            }
            return flag;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Only unused may be null here (it counts as 0); name, session, clock and token are
        // dereferenced. Each step adds the next hash and multiplies by 31 (0x1f), in the order
        // name, unused, session, clock, token.
        int i = name.hashCode() * 0x1f;
        int j;
        if (unused != null) {
            j = unused.hashCode();
        } else {
            j = 0;
        }
        i = (i + j) * 0x1f;
        j = (session.hashCode() + i) * 0x1f;
        int k = (clock.hashCode() + j) * 0x1f;
        int l = token.hashCode() + k;
        return l;
    }

    public RemoteConfigState(String name, DefaultClock clock, ConfigPartImpl unused, Session session, Token token) {
        super();
        this.name = name;
        this.clock = clock;
        this.unused = unused;
        this.session = session;
        this.token = token;
    }
}

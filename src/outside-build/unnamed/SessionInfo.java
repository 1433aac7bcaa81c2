/*
 * Message class with an int flags field, a qw4 payload that starts as qw4.q and a vs4 metadata
 * field, set through static setters. One default instance, registered with px4 when the class
 * loads, backs newBuilder, getDefaultInstance and parseFrom, while v returns the object matching a
 * numeric method code.
 */
package unnamed;

import java.util.Objects;

public final class SessionInfo extends px4<SessionInfo, qs4> implements ty4 {
    private static final SessionInfo DEFAULT_INSTANCE;
    // field names are resolved reflectively by the message schema
    private int zze;
    private qw4 zzg;
    private vs4 zzf;

    public SessionInfo() {
        this.zzg = qw4.q;
    }

    public static void setMetadata(SessionInfo info, vs4 value) {
        // Null metadata is rejected with NullPointerException.
        Objects.requireNonNull(value);
        info.zzf = value;
    }

    public static void clearFlags(SessionInfo info) {
        info.zze = 0;
    }

    public static void setPayload(SessionInfo info, qw4 value) {
        info.zzg = value;
    }

    @Override
    public final Object v(int method, Object arg0, Object arg1) {
        // Codes are one-based: 1 yields byte 1, 3 schema info over the default instance, 4 a new
        // instance, 5 a new qs4 builder, 6 the default; 2 and any other code give null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new ez4(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SessionInfo();
            case 4:
                return new qs4(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
    static {
        SessionInfo sessionInfo = new SessionInfo();
        DEFAULT_INSTANCE = sessionInfo;
        px4.o(SessionInfo.class, sessionInfo);
    }

    public static qs4 newBuilder() {
        return (qs4)DEFAULT_INSTANCE.r();
    }
    public static SessionInfo getDefaultInstance() { return DEFAULT_INSTANCE; }
    public static SessionInfo parseFrom(qw4 data, bx4 extensionRegistry) {
        return px4.u(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public final int getFlags() {
        return this.zze;
    }
    public final qw4 getPayload() {
        return this.zzg;
    }
    public final vs4 getMetadata() {
        // Never returns null: unset metadata falls back to vs4.z().
        vs4 metadata = this.zzf;
        if (metadata == null) {
            metadata = vs4.z();
        }

        return metadata;
    }
}

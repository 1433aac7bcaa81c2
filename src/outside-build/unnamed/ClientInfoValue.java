/*
 * Value type holding a client type and Android client details. equals, hashCode and toString are
 * all built from these two fields, and either field may be null.
 */
package unnamed;

public final class ClientInfoValue extends ClientInfoBase {
    public final ClientInfoBase.ClientType clientType;
    public final AndroidClientDetails androidClientInfo;

    public ClientInfoValue(ClientInfoBase.ClientType clientType, AndroidClientDetails androidClientInfo, ClientInfoValueBuilder builder) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final AndroidClientDetails getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    public final ClientInfoBase.ClientType getClientType() {
        return this.clientType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ClientInfoBase, not only this class, and compares through its getters. A
        // null field matches only a null getter result.
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase other = (ClientInfoBase) obj;
            ClientInfoBase.ClientType type = this.clientType;
            if (type != null ? type.equals(other.getClientType()) : other.getClientType() == null) {
                AndroidClientDetails details = this.androidClientInfo;
                if (details != null ? details.equals(other.getAndroidClientInfo()) : other.getAndroidClientInfo() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ClientInfoBase.ClientType type = this.clientType;
        // Example: with both fields null, (0 ^ 1000003) * 1000003 overflows int to -721379959. XOR
        // with 0 then leaves the final hash at -721379959.
        int hashCode = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        AndroidClientDetails details = this.androidClientInfo;
        return hashCode ^ (details != null ? details.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Both fields are printed through their own toString. A null field appears as null.
        return PrefixBuilder.start("ClientInfo{clientType=").append(this.clientType).append(", androidClientInfo=").append(this.androidClientInfo).append("}").toString();
    }
}

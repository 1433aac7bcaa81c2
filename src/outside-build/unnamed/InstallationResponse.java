/*
 * Immutable value for an installation reply: uri, fid, refresh token, auth token and response
 * code, each possibly null. Getters expose the fields, and equals, hashCode and toString are built
 * from all five. Equality is checked through the getters of any InstallationResponseBase, not only
 * this class.
 */
package unnamed;

public final class InstallationResponse extends InstallationResponseBase
{

    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final InstallationResponseBase.ResponseCode responseCode;

    @Override
    public AuthToken getAuthToken()
    {
        return authToken;
    }

    @Override
    public String getFid()
    {
        return fid;
    }

    @Override
    public String getRefreshToken()
    {
        return refreshToken;
    }

    @Override
    public InstallationResponseBase.ResponseCode getResponseCode()
    {
        return responseCode;
    }

    @Override
    public String getUri()
    {
        return uri;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Comparing through getters means any other InstallationResponseBase with the same five
        // values counts as equal.
        if (obj instanceof InstallationResponseBase)
        {
            InstallationResponseBase other = (InstallationResponseBase)obj;
            // Each field is compared null-safely: two nulls match, and a null against a value does
            // not.
            if (uri == null ? other.getUri() != null : !uri.equals(other.getUri()))
            {
                return false;
            }
            if (fid == null ? other.getFid() != null : !fid.equals(other.getFid()))
            {
                return false;
            }
            if (refreshToken == null ? other.getRefreshToken() != null : !refreshToken.equals(other.getRefreshToken()))
            {
                return false;
            }
            if (authToken == null ? other.getAuthToken() != null : !authToken.equals(other.getAuthToken()))
            {
                return false;
            }
            if (responseCode == null ? other.getResponseCode() != null : !responseCode.equals(other.getResponseCode()))
            {
                return false;
            }
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int codeHash = 0;

        int uriHash;
        if (uri == null)
        {
            uriHash = 0;
        } else
        {
            uriHash = uri.hashCode();
        }
        int fidHash;
        if (fid == null)
        {
            fidHash = 0;
        } else
        {
            fidHash = fid.hashCode();
        }
        int tokenHash;
        if (refreshToken == null)
        {
            tokenHash = 0;
        } else
        {
            tokenHash = refreshToken.hashCode();
        }
        int authHash;
        if (authToken == null)
        {
            authHash = 0;
        } else
        {
            authHash = authToken.hashCode();
        }
        if (responseCode != null)
        {
            codeHash = responseCode.hashCode();
        }
        // Starting from the uri hash xor 0xf4243, each step multiplies by 1000003 and xors in the
        // next hash in the order fid, refresh token, auth token; the last product is then xored
        // with the response code hash. Null fields count as 0.
        return codeHash ^ ((((uriHash ^ 0xf4243) * 1000003 ^ fidHash) * 1000003 ^ tokenHash) * 1000003 ^ authHash) * 1000003;
    }

    @Override
    public String toString()
    {
        // Fields are appended in declaration order, and StringBuilder prints a null field as
        // "null".
        StringBuilder stringbuilder = TextBuilder.start("InstallationResponse{uri=");
        stringbuilder.append(uri);
        stringbuilder.append(", fid=");
        stringbuilder.append(fid);
        stringbuilder.append(", refreshToken=");
        stringbuilder.append(refreshToken);
        stringbuilder.append(", authToken=");
        stringbuilder.append(authToken);
        stringbuilder.append(", responseCode=");
        stringbuilder.append(responseCode);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, InstallationResponseBase.ResponseCode responseCode, InstallationResponseBuilder builder)
    {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

}

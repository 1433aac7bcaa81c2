package unnamed;

/**
 * Immutable response value. Any field may be null, and the constructor checks none of them.
 */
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
        boolean flag = true;
        if (obj == this)
        {
            return true;
        }
        // Comparison goes through the base type's getters. So an equal value can be any
        // InstallationResponseBase implementation with the same five values, not only this class.
        if (obj instanceof InstallationResponseBase)
        {
            obj = (InstallationResponseBase)obj;
            if (uri == null ? ((InstallationResponseBase) (obj)).getUri() != null : !uri.equals(((InstallationResponseBase) (obj)).getUri()))
            {
                return false;
            }
            if (fid == null ? ((InstallationResponseBase) (obj)).getFid() != null : !fid.equals(((InstallationResponseBase) (obj)).getFid()))
            {
                return false;
            }
            if (refreshToken == null ? ((InstallationResponseBase) (obj)).getRefreshToken() != null : !refreshToken.equals(((InstallationResponseBase) (obj)).getRefreshToken()))
            {
                return false;
            }
            if (authToken == null ? ((InstallationResponseBase) (obj)).getAuthToken() != null : !authToken.equals(((InstallationResponseBase) (obj)).getAuthToken()))
            {
                return false;
            }
            if (responseCode == null ? ((InstallationResponseBase) (obj)).getResponseCode() != null : !responseCode.equals(((InstallationResponseBase) (obj)).getResponseCode()))
            {
                return false;
            }
        } else
        {
            return false;
        }
        return flag;
    }

    @Override
    public int hashCode()
    {
        int j = 0;

        int i;
        if (uri == null)
        {
            i = 0;
        } else
        {
            i = uri.hashCode();
        }
        int k;
        if (fid == null)
        {
            k = 0;
        } else
        {
            k = fid.hashCode();
        }
        int l;
        if (refreshToken == null)
        {
            l = 0;
        } else
        {
            l = refreshToken.hashCode();
        }
        int i1;
        if (authToken == null)
        {
            i1 = 0;
        } else
        {
            i1 = authToken.hashCode();
        }
        if (responseCode != null)
        {
            j = responseCode.hashCode();
        }
        // A null field contributes 0. Each hash is xored in, then the running value is multiplied
        // by 1000003, in declaration order. responseCode is xored last with no multiply.
        // Reordering changes every hash, though it must still cover the same five fields as
        // equals.
        return j ^ ((((i ^ 0xf4243) * 1000003 ^ k) * 1000003 ^ l) * 1000003 ^ i1) * 1000003;
    }

    @Override
    public String toString()
    {
        // Fields print in declaration order, tokens included, and null fields appear as "null".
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

    /**
     * The builder argument is never read. The values are stored exactly as passed.
     */
    public InstallationResponse(String s, String s1, String s2, AuthToken authtoken, InstallationResponseBase.ResponseCode responsecode, InstallationResponseBuilder builder)
    {
        uri = s;
        fid = s1;
        refreshToken = s2;
        authToken = authtoken;
        responseCode = responsecode;
    }

}

/*
 * A stateless singleton callback that passes an aq2 a zzgg error built from zzhq(1) with code
 * 1003.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgg;
import com.google.android.gms.internal.ads.zzhq;

public final class ErrorResponseSender implements f04 {
    public static final ErrorResponseSender INSTANCE = new ErrorResponseSender();

    @Override
    public final void g_3(Object obj) {
        ((aq2) obj).z0(zzgg.b(new zzhq(1), 1003));
    }
}

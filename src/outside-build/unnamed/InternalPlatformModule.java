/*
 * The constructor passes the name "internal.platform" to the parent and stores an op5 and an lq5
 * under "isAndroid" and "getVersion"; a ignores both arguments and returns o12.e.
 */
package unnamed;

import java.util.List;

public final class InternalPlatformModule extends dw1 {
    public InternalPlatformModule() {
        super("internal.platform");

        q.put("isAndroid", new op5());
        q.put("getVersion", new lq5());
    }

    @Override
    public final o12 a(jc1 context, List<o12> list) {
        return o12.e;
    }
}

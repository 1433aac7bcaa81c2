/*
 * Supplies a j34 built from the stored executor and the current result of provider.a(); c1.g wraps
 * it as an fo4.
 */
package unnamed;

public final class ObjectProvider implements k64<j34> {
    public final vb4 executor;
    public final lg provider;

    public ObjectProvider(lg provider, vb4 executor) {
        this.provider = provider;
        this.executor = executor;
    }

    @Override
    public final fo4<j34> a() {
        return com.google.android.gms.internal.ads.c1.g(new j34(this.executor, this.provider.a()));
    }
}

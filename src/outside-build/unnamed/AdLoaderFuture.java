/*
 * Starts an asynchronous load when constructed and lets one later caller with a matching request
 * key reuse that pending result. The constructor builds the stored future from a configuration
 * future that it gets from the source, using helper objects for the follow-up step and for
 * Exception.class, and runs them on the loader's executor. reuseLoad hands out the stored future
 * at most once, and addCallback attaches a completion listener. Both methods synchronize on the
 * instance, so the flags are read and set together.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AdLoaderFuture<R extends fg3<AdT>, AdT extends we3> {
    /**
     * Set once reuseLoad hands out the stored future; no shown code clears it, so every later
     * reuseLoad call returns null.
     */
    public boolean inFlight;
    public boolean cancelled;
    public final bd4<R, AdT> adLoader;
    public final fo4<ad4<R, AdT>> loadFuture;

    public AdLoaderFuture(oc4 owner, se3 source, bd4<R, AdT> adLoader) {
        this.inFlight = false;
        this.cancelled = false;
        this.adLoader = adLoader;
        Objects.requireNonNull(source);
        n94 loader = (n94) adLoader;
        fo4 configFuture = ((l94) source.q).b(loader.b, loader.a, null);
        this.loadFuture =
                com.google.android.gms.internal.ads.c1.e(
                        com.google.android.gms.internal.ads.c1.j(
                                configFuture, new ys2(this, source, owner, adLoader), adLoader.a()),
                        Exception.class,
                        new bt2(this, source),
                        adLoader.a());
    }

    public final synchronized fo4<ad4<R, AdT>> reuseLoad(bd4<R, AdT> adLoader) {
        if (!this.cancelled && !this.inFlight) {
            // Reuse needs both keys to be non-null and equal, so a null key on either side never
            // matches, even when both keys are null.
            if (this.adLoader.zza() != null
                    && adLoader.zza() != null
                    && this.adLoader.zza().equals(adLoader.zza())) {
                this.inFlight = true;
                return this.loadFuture;
            }
            return null;
        }
        return null;
    }

    public final synchronized void addCallback(final zn4<Void> callback) {
        fo4 resultFuture =
                com.google.android.gms.internal.ads.c1.j(
                        this.loadFuture,
                        fd4.a,
                        this.adLoader.a());
        // The listener runs on the same executor that the load itself uses.
        Executor executor = this.adLoader.a();
        ((com.google.android.gms.internal.ads.y0) resultFuture).b(
                new ty1(resultFuture, callback),
                executor);
        return;
    }
}

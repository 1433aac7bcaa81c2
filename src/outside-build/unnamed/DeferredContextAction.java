/*
 * Holds a context, a source, a config and a response. When j runs, it passes the context, the
 * source's p field, the text of config.D and the response's f field to one call on dn5.B.m.
 */
package unnamed;

import android.content.Context;

public final class DeferredContextAction implements yh3 {
    /**
     * Chooses the branch in both the constructor and j; in j, any value other than 0 takes the
     * default branch.
     */
    public final int kind;
    public final Context context;
    public final e33 source;
    public final kb4 config;
    public final vb4 response;

    public DeferredContextAction(Context context, e33 source, kb4 config, vb4 response, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.context = context;
            this.source = source;
            this.config = config;
            this.response = response;
            return;
        }
        this.context = context;
        this.source = source;
        this.config = config;
        this.response = response;
    }

    @Override // unnamed.yh3
    public final void j() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                e33 source = this.source;
                dn5.B.m.i(context, source.p, this.config.D.toString(), this.response.f);
                return;
            default:
                Context context2 = this.context;
                e33 source2 = this.source;
                dn5.B.m.i(context2, source2.p, this.config.D.toString(), this.response.f);
                return;
        }
    }
}

package unnamed;

import android.app.Application;

public final class ApplicationProvider extends uf0 implements z40 {
    public final Application application;

    @Override
    public Application c() {
        return this.application;
    }

    public ApplicationProvider(Application application) {
        super(0);
        this.application = application;
    }
}

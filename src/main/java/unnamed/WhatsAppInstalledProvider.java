package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reports whether the WhatsApp package is installed, checking again on every invoke.
 */
public final class WhatsAppInstalledProvider extends Lambda implements Function0 {
    public final Context context;

    public WhatsAppInstalledProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return PreferencesHelper.isPackageInstalled(context, "com.whatsapp");
    }
}

package unnamed;

import android.content.Context;

/**
 * Resolves the theme's colorPrimary; the adapter uses it to highlight search matches.
 */
public final class PrimaryColorProvider extends FunctionBase implements Function0 {
    public final Context context;

    public PrimaryColorProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return PreferencesHelper.getThemeColor(context, com.lanlador.call.dialer.R.attr.colorPrimary);
    }
}

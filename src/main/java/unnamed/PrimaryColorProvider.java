/*
 * Function0 that resolves the theme colour for colorPrimary from the stored context.
 * RecentCallsAdapter reads it lazily as a Number and uses it to highlight search matches in caller
 * names.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrimaryColorProvider extends Lambda<Object> implements Function0<Object> {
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

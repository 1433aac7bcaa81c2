/*
 * Function0 that returns the default country code from PreferencesHelper for the stored context.
 * RecentCallsAdapter wraps it in a Kotlin lazy, so the lookup runs once.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCountryCodeProvider extends Lambda implements Function0 {
    public final Context context;

    public DefaultCountryCodeProvider(Context context) {
        super(0);

        this.context = context;
    }

    @Override
    public Object invoke() {
        return PreferencesHelper.getDefaultCountryCode(context);
    }
}

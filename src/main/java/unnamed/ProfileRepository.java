/*
 * Looks strings up through the held context, so they follow that context's current locale and
 * configuration.
 */
package unnamed;

import android.content.Context;

/** The strings the call notification and the call screen show. */
public final class ProfileRepository {
    public final Context context;

    public ProfileRepository(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}

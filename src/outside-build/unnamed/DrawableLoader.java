package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {



    public static volatile boolean vectorEnabled = true;

    /**
     *
     * @param context
     *         The calling context. This may be different than the {@code resourceContext}.
     * @param resourceContext
     *         Resources will be loaded from this {@link Context}.
     * @param resId
     *         The drawable resource identifier.
     * @param theme
     *         The theme to apply, or {@code null} to use the theme of {@code resourceContext}.
     */
    public static Drawable loadDrawable(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (vectorEnabled) {
                return g5.b(theme != null ? new hm(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError ignored) {
            vectorEnabled = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }

           return cm.c.b(resourceContext, resId);
        } catch (Resources.NotFoundException ignored) {
        }

        theme = theme == null ? resourceContext.getTheme() : theme;

        return resourceContext.getResources().getDrawable(resId, theme);
    }
}

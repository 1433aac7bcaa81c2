/*
 * TransitionConfig specialised to Drawable values, adding no members of its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableHolder extends TransitionConfig<DrawableHolder, Drawable> {

}

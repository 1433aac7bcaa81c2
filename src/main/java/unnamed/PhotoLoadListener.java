/*
 * Glide listener that loadPhoto attaches to the header request. On success it clears the view's
 * background and lets Glide show the image; on failure it asks the activity to draw the initials
 * into the same view.
 */
package unnamed;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class PhotoLoadListener implements RequestListener<Drawable> {

    public final ImageView view;
    public final ContactPhotoActivity activity;

    public PhotoLoadListener(ImageView view, ContactPhotoActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Returning false lets Glide go on to set the drawable into the target view as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.setInitialsPhoto(view);
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped and the initials stay.
        return true;
    }
}

/*
 * Shows a loaded resource or a placeholder drawable in the ImageView, and keeps an Animatable
 * resource running only while the target is started. Subclasses put the resource on the view
 * through doSetResource, which setResource calls before it tracks the animation.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewAnimatableTarget<Z> extends ViewResourceTarget<ImageView, Z> implements ResourceTransition.TargetAdapter {
  public Animatable animatable;

  public ImageViewAnimatableTarget(ImageView view) {
    super(view);
  }

  @Override
  public void onLoadStarted(Drawable drawable) {
    // Passing null also clears the tracked animatable, and then the placeholder replaces whatever
    // doSetResource(null) left on the view.
    this.setResource(null);
    ((ImageView)super.view).setImageDrawable(drawable);
  }

  @Override
  public void onStop() {
    if (this.animatable != null) {
      this.animatable.stop();
    }

  }

  @Override
  public void onResourceReady(Z resource, ResourceTransition<? super Z> transition) {
    // When the transition reports that it applied the resource, doSetResource is skipped, but an
    // Animatable resource is still tracked and started.
    if (transition == null || !transition.apply(resource, this)) {
      this.setResource(resource);
    } else if (resource instanceof Animatable) {
      this.animatable = (Animatable) resource;
      this.animatable.start();
    } else {
      this.animatable = null;
    }

  }

  @Override
  public void onLoadCleared(Drawable drawable) {
    // The animation is stopped before setResource(null), which drops the reference without
    // stopping it.
    if (this.animatable != null) {
      this.animatable.stop();
    }

    this.setResource(null);
    ((ImageView)super.view).setImageDrawable(drawable);
  }

  @Override
  public void onLoadFailed(Drawable drawable) {
    sizeDeterminer.clearCallbacks();
    if (this.animatable != null) {
      this.animatable.stop();
    }

    this.setResource(null);
    ((ImageView)super.view).setImageDrawable(drawable);
  }

  @Override
  public void onStart() {
    if (this.animatable != null) {
      this.animatable.start();
    }

  }

  public final void setResource(Z resource) {
    this.doSetResource(resource);
    if (resource instanceof Animatable) {
      this.animatable = (Animatable) resource;
      this.animatable.start();
    } else {
      this.animatable = null;
    }

  }

  public abstract void doSetResource(Z resource);
}

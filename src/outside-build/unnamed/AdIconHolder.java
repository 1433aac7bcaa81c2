/*
 * Wraps a remote native ad image service as an image asset, keeping the service and the icon
 * Drawable it exposes. Each remote call sits in its own try block, so a RemoteException is logged
 * and the remaining calls still run.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public final class AdIconHolder extends NativeAdContent.ImageAsset {

  public final NativeImageService service;
  public final Drawable icon;

  public AdIconHolder(NativeImageService service) {
    this.service = service;
    Drawable drawable = null;
    try {
      WrappedObject wrappedIcon = service.getDrawable();
      // The icon stays null if the service returns no wrapped object or the call throws.
      drawable = wrappedIcon != null ? (Drawable) WrappedObjects.unwrap(wrappedIcon) : null;
    } catch (RemoteException exception) {
      AdsLog.error("", exception);
    }
    this.icon = drawable;
    try {
      service.getUri();
    } catch (RemoteException exception) {
      AdsLog.error("", exception);
    }
    try {
      service.getScale();
    } catch (RemoteException exception) {
      AdsLog.error("", exception);
    }
    try {
      service.getWidth();
    } catch (RemoteException exception) {
      AdsLog.error("", exception);
    }
    try {
      service.getHeight();
    } catch (RemoteException exception) {
      AdsLog.error("", exception);
    }
  }

}

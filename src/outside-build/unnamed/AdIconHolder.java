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
      WrappedObject icon = service.getDrawable();
      Drawable icon2 = icon != null ? (Drawable) WrappedObjects.unwrap(icon) : null;
      drawable = icon2;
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

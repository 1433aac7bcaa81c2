/*
 * Receives Binder calls for a native ad and routes each transaction code to a method or field of
 * UnifiedNativeAdImpl, casting itself to that class. Each handled case reads its arguments from
 * data, makes the call, then writes the no-exception header and any result into reply and returns
 * true. Codes without a case return false. Getters send back strings, lists, doubles, booleans as
 * ints, or objects as strong binders. Setters unwrap incoming binders into listener interfaces.
 * Some calls lock the assets or the controller around their access.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class UnifiedNativeAdStub extends BinderStub implements IUnifiedNativeAd {
    public UnifiedNativeAdStub() {
        // The descriptor string names this Binder interface, and callers must use the same string.
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        IUnconfirmedClickListener clickListener;
        IMuteThisAdListener muteListener;
        IInterface extraInterface;
        switch (code) {
            case 2:
                String headline = ((UnifiedNativeAdImpl) this).getHeadline();
                // The exception header is always written before the value, so the caller can check
                // for an error before reading the result.
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            case 3:
                List images = ((UnifiedNativeAdImpl) this).getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            case 4:
                String body = ((UnifiedNativeAdImpl) this).getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            case 5:
                // Object results are written as binders with writeStrongInterface, so the caller
                // can call them across processes.
                INativeAdImage icon = ((UnifiedNativeAdImpl) this).getIcon();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, icon);
                return true;
            case 6:
                String callToAction = ((UnifiedNativeAdImpl) this).getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            case 7:
                String advertiser = ((UnifiedNativeAdImpl) this).getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            case 8:
                double starRating = ((UnifiedNativeAdImpl) this).getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            case 9:
                String store = ((UnifiedNativeAdImpl) this).getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;
            case 10:
                NativeAdAssets assets = ((UnifiedNativeAdImpl) this).assets;
                String price;
                // Reads the price under the assets object's lock, so the read does not interleave
                // with other code synchronized on the same assets.
                synchronized (assets) {
                    price = assets.getStringAsset("price");
                }
                reply.writeNoException();
                reply.writeString(price);
                return true;
            case 11:
                IVideoController videoController = ((UnifiedNativeAdImpl) this).getVideoController();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, videoController);
                return true;
            case 12:
                String adapterClassName = ((UnifiedNativeAdImpl) this).mediationAdapterClassName;
                reply.writeNoException();
                reply.writeString(adapterClassName);
                return true;
            case 13:
                ((UnifiedNativeAdImpl) this).controller.destroy();
                reply.writeNoException();
                return true;
            case 14:
                IAdChoicesInfo adChoicesInfo = ((UnifiedNativeAdImpl) this).getAdChoicesInfo();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, adChoicesInfo);
                return true;
            case 15:
                // The click, impression and touch calls each read one typed Bundle from data and
                // pass it to the controller.
                Bundle clickBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ((UnifiedNativeAdImpl) this).controller.performClick(clickBundle);
                reply.writeNoException();
                return true;
            case 16:
                Bundle impressionBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                boolean recorded = ((UnifiedNativeAdImpl) this).controller.recordImpression(impressionBundle);
                reply.writeNoException();
                // The impression result crosses Binder as an int: 1 if recorded, 0 if not.
                reply.writeInt(recorded ? 1 : 0);
                return true;
            case 17:
                Bundle touchBundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ((UnifiedNativeAdImpl) this).controller.reportTouchEvent(touchBundle);
                reply.writeNoException();
                return true;
            case 18:
                // The controller is wrapped in an ObjectHolder, and the holder rather than the
                // controller is written as the binder.
                ObjectHolder controllerHolder = new ObjectHolder<>(((UnifiedNativeAdImpl) this).controller);
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, controllerHolder);
                return true;
            case 19:
                INativeAdContent adContent = ((UnifiedNativeAdImpl) this).assets.getExtraObject();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, adContent);
                return true;
            case 20:
                Bundle extras = ((UnifiedNativeAdImpl) this).assets.getExtras();
                reply.writeNoException();
                ParcelHelper.writeTypedObject(reply, extras);
                return true;
            case 21:
                // A null binder clears the listener. A binder from this process yields its local
                // object directly, and a remote one is wrapped in a proxy that forwards calls over
                // Binder.
                IBinder clickBinder = data.readStrongBinder();
                if (clickBinder == null) {
                    clickListener = null;
                } else {
                    IInterface localClickListener = clickBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
                    if (localClickListener instanceof IUnconfirmedClickListener) {
                        clickListener = (IUnconfirmedClickListener) localClickListener;
                    } else {
                        clickListener = new UnconfirmedClickListenerProxy(clickBinder);
                    }
                }
                ((UnifiedNativeAdImpl) this).setUnconfirmedClickListener(clickListener);
                reply.writeNoException();
                return true;
            case 22:
                NativeAdController cancelController = ((UnifiedNativeAdImpl) this).controller;
                synchronized (cancelController) {
                    // Cancellation runs under the controller's lock, as do the mute calls below.
                    cancelController.delegate.cancelUnconfirmedClick();
                }
                reply.writeNoException();
                return true;
            case 23:
                List muteReasons = ((UnifiedNativeAdImpl) this).getMuteThisAdReasons();
                reply.writeNoException();
                reply.writeList(muteReasons);
                return true;
            case 24:
                boolean muteEnabled = ((UnifiedNativeAdImpl) this).isCustomMuteThisAdEnabled();
                reply.writeNoException();
                ClassLoader muteClassLoader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(muteEnabled ? 1 : 0);
                return true;
            case 25:
                // asInterface turns the incoming binder into a reason object, which the
                // controller's delegate receives under the controller lock.
                IMuteThisAdReason muteReason = MuteThisAdReasonStub.asInterface(data.readStrongBinder());
                NativeAdController muteController = ((UnifiedNativeAdImpl) this).controller;
                synchronized (muteController) {
                    muteController.delegate.muteThisAd(muteReason);
                }
                reply.writeNoException();
                return true;
            case 26:
                IBinder muteBinder = data.readStrongBinder();
                if (muteBinder == null) {
                    muteListener = null;
                } else {
                    // Uses the same unwrapping rule as the click listener: null, the local object,
                    // or a proxy.
                    IInterface localMuteListener = muteBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
                    if (localMuteListener instanceof IMuteThisAdListener) {
                        muteListener = (IMuteThisAdListener) localMuteListener;
                    } else {
                        muteListener = new MuteThisAdListenerProxy(muteBinder);
                    }
                }
                NativeAdController listenerController = ((UnifiedNativeAdImpl) this).controller;
                synchronized (listenerController) {
                    listenerController.delegate.setMuteThisAdListener(muteListener);
                }
                reply.writeNoException();
                return true;
            case 27:
                ((UnifiedNativeAdImpl) this).recordCustomClickGesture();
                reply.writeNoException();
                return true;
            case 28:
                ((UnifiedNativeAdImpl) this).clearCustomClickGesture();
                reply.writeNoException();
                return true;
            case 29:
                IMediaContent mediaContent = ((UnifiedNativeAdImpl) this).getMediaContent();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, mediaContent);
                return true;
            case 30:
                boolean gestureEnabled = ((UnifiedNativeAdImpl) this).isCustomClickGestureEnabled();
                reply.writeNoException();
                ClassLoader gestureClassLoader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(gestureEnabled ? 1 : 0);
                return true;
            case 31:
                UnifiedNativeAdImpl ad = (UnifiedNativeAdImpl) this;
                ConfigFlag<Boolean> flag = ConfigFlags.EXTRA_INTERFACE_ENABLED;
                // While the EXTRA_INTERFACE_ENABLED flag is off, the caller gets a null binder
                // instead of the controller's extra interface.
                if (ConfigRegistry.INSTANCE.flags.get(flag).booleanValue()) {
                    extraInterface = ad.controller.extraInterface;
                } else {
                    extraInterface = null;
                }
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, extraInterface);
                return true;
            case 32:
                IAdEventListener eventListener = AdEventListenerStub.asInterface(data.readStrongBinder());
                ((UnifiedNativeAdImpl) this).setAdEventListener(eventListener);
                reply.writeNoException();
                return true;
            // Returning false reports the code as not handled here.
            default:
                return false;
        }
    }
}

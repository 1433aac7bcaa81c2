/*
 * Keeps a live list of the phone calls this service is told about and mirrors each added or
 * removed call into the call manager. After every change it shows or removes a floating bubble.
 * onCreate registers the notifier as a listener on its calls and audio sources, and onDestroy
 * unregisters it. The public manager, notifier and audio router fields are not assigned in this
 * class. They must be set before the callbacks run, or the getters and onCallAudioStateChanged
 * throw UninitializedPropertyAccessException.
 */
package com.lanlador.call.dialer.services;

import android.content.Intent;
import android.os.IBinder;
import android.telecom.Call;
import android.graphics.PixelFormat;
import android.telecom.CallAudioState;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.view.ui.call.CallActivity;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import unnamed.BaseCallService;
import unnamed.CallAudioRouter;
import unnamed.CallListProvider;
import unnamed.CallManager;
import unnamed.CallNotifier;
import unnamed.CrashHandler;
import unnamed.DialogBuilder;
import unnamed.DialogListeners;
import unnamed.FloatingViewTouchListener;
import unnamed.OverlayHolder;
import unnamed.PreferencesHelper;
import unnamed.ProfileRepository;

public final class CallService extends BaseCallService {

    /**
     * Read by onCallAdded and updateOverlay. While true, no call screen is launched and the bubble
     * is removed instead of shown.
     */
    public static boolean activityVisible = false;
    /**
     * Set in onCreate to the most recently created service.
     */
    public static CallService instance;
    public        CallManager        callsInteractor;
    public        CallNotifier       callNotification;
    public        ProfileRepository profileInteractor;
    public        CallAudioRouter callAudios;
    public        CallListProvider   callListProvider;
    /**
     * Assigned in updateOverlay right before the bubble is added, so removeOverlay uses the same
     * manager that attached it.
     */
    public        WindowManager      windowManager;
    public OverlayHolder overlayView;

    public final CallNotifier getCallNotification() {
        CallNotifier notifier = this.callNotification;
        if (notifier == null) {
            throw new UninitializedPropertyAccessException("callNotification");
        } else {
            return notifier;
        }
    }

    public final CallManager getCallsInteractor() {
        CallManager manager = this.callsInteractor;
        if (manager == null) {
            throw new UninitializedPropertyAccessException("callsInteractor");
        } else {
            return manager;
        }
    }


    /**
     * The list starts empty. The callbacks publish a copied list instead of
     * editing the current value in place.
     */
    public final MutableLiveData<List<DialerCall>> calls = new MutableLiveData<>(CollectionsKt.<DialerCall>emptyList());

    /**
     * Removes the bubble only when its view has a window token, which means it is attached. The
     * holder field is kept, but the detached view has no parent, so the next updateOverlay
     * inflates a fresh one.
     */
    public final void removeOverlay() {
        try {
            OverlayHolder holder = this.overlayView;
            if (holder != null) {
                FrameLayout view = holder.view;
                IBinder windowToken = view != null ? view.getWindowToken() : null;
                if (windowToken != null) {
                    WindowManager manager = this.windowManager;
                    if (manager != null) {
                        OverlayHolder current = this.overlayView;
                        manager.removeView(current != null ? current.view : null);
                    }
                }
            }
        } catch (Exception e) {
            // The overlay may already be detached; nothing to clean up then.
        }
    }
    
    /**
     * The bubble shows while a call runs and the call screen is hidden, if overlays are allowed;
     * otherwise it is removed.
     */
    public final void updateOverlay() {
        List<DialerCall> list = calls.getValue();
        // A null list counts as no calls, so the bubble is removed.
        if (activityVisible || list == null || list.isEmpty() || !PreferencesHelper.hasOverlayPermission(this)) {
            removeOverlay();
            return;
        }
        // The bubble is already attached, so nothing is added a second time.
        if (overlayView != null && overlayView.view.getParent() != null) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayView = OverlayHolder.inflate(LayoutInflater.from(this));
        // The window wraps its content, uses the application-overlay type and is not focusable, so
        // input focus stays with whatever app is underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With top-start gravity, the window's x and y offsets are measured from the screen's
        // top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        // The touch listener gets the same params object that is passed to addView.
        overlayView.view.setOnTouchListener(new FloatingViewTouchListener(params, this));
        windowManager.addView(overlayView.view, params);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CallService.instance = this;
        CallNotifier callNotifier = getCallNotification();
        // The notification channel is created before any notification can be posted through it.
        callNotifier.createChannel();
        callNotifier.calls.addListener(callNotifier);
        callNotifier.callAudios.addListener(callNotifier);
        // Only the thread that runs onCreate gets this handler, and it is built around the
        // notifier.
        Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler(callNotifier));
    }

    @Override
    public void onDestroy() {
        // Undoes the listener registration done in onCreate.
        CallNotifier callNotifier = getCallNotification();
        callNotifier.calls.removeListener(callNotifier);
        callNotifier.callAudios.removeListener(callNotifier);
        callNotifier.cancelNotification();
        getCallNotification().cancelNotification();
        removeOverlay();
        super.onDestroy();
    }

    @Override
    public void onCallAdded(Call telecomCall) {
        super.onCallAdded(telecomCall);
        // Copies the current list and appends the call before publishing. For example, [A] becomes
        // [A, B], and the old list object is left unchanged.
        DialerCall call = new DialerCall(telecomCall);
        List<DialerCall> list = calls.getValue();
        List<DialerCall> newList = null;
        if (list != null) {
            newList = CollectionsKt.toMutableList(list);
        }
        if (newList != null) {
            newList.add(call);
        }
        // If the current value was null, newList stays null and null is published.
        calls.setValue(newList);

        // The manager is given its own wrapper around the same telecom call.
        getCallsInteractor().addCall(new DialerCall(telecomCall));
        if (!activityVisible) {
            // The call screen opens by itself only for calls that are not incoming, and only when
            // it is not already visible.
            if (!new DialerCall(telecomCall).isIncoming()) {
                    Intent intent = new Intent(this, CallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
        }
        // This runs after the list is published, so the bubble check sees the new call.
        updateOverlay();
    }

    @Override
    public void onCallRemoved(Call telecomCall) {
        super.onCallRemoved(telecomCall);
        // The disconnect dialog is shown only when overlay permission is held.
        if (PreferencesHelper.hasOverlayPermission(this)) {
            Call.Details details = telecomCall.getDetails();
            int code = details.getDisconnectCause().getCode();
            // Codes 2..7 are regular call endings; anything else is reported to the user.
            boolean isRegularEnd = 2 <= code && code < 8;
            if (!isRegularEnd) {
                DialogBuilder dialog = new DialogBuilder(this);
                dialog.setTitle(details.getDisconnectCause().getLabel());
                // Description and reason are joined with a newline.
                dialog.setMessage(details.getDisconnectCause().getDescription() + "\n" + details.getDisconnectCause().getReason());
                dialog.setPositiveButton(R.string.ok, DialogListeners.NO_OP);
                dialog.show();
            }
        }

        DialerCall call = new DialerCall(telecomCall);
        List<DialerCall> list = calls.getValue();
        List<DialerCall> newList = null;
        if (list != null) {
            newList = CollectionsKt.toMutableList(list);
        }
        if (newList != null) {
            // List.remove matches by equals. A new DialerCall for the same Call must compare equal
            // to the stored one, or nothing is removed.
            newList.remove(call);
        }
        calls.setValue(newList);

        // Only a call the interactor finds is passed to removeCall.
        DialerCall foundItem = getCallsInteractor().findCall(telecomCall);
        if (foundItem != null) {
            getCallsInteractor().removeCall(foundItem);
        }
        // This runs after the list is published. Removing the last call leaves an empty list, so
        // the bubble is removed.
        updateOverlay();
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState audioState) {
        super.onCallAudioStateChanged(audioState);
        CallAudioRouter router = callAudios;
        if (router != null) {
            // The router receives the state read from getCallAudioState() rather than the
            // audioState argument.
            CallAudioState callAudioState = getCallAudioState();
            router.onCallAudioStateChanged(callAudioState);
        } else {
            throw new UninitializedPropertyAccessException("callAudios");
        }
    }
}

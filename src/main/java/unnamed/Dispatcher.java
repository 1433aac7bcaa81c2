/*
 * Static helpers shared across the app: Android version checks, toast overloads that all end in
 * one main-thread toast, a cached background thread pool, a main-thread runner and a builder for a
 * chat intent. Every toast goes through runOnMainThread, so it can be called from a background
 * task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * SDK checks, toasts (on the main thread) and the app's background and main-thread runners.
 * The four-argument toasts take Kotlin's default mask: bit 2 set means the default length.
 */
public final class Dispatcher {

    /**
     * A cached pool starts each task on an idle or new thread instead of making it wait in a
     * queue.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private Dispatcher() {
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Notification channels came with Oreo, so this is the same check.
     */
    public static boolean isChannelRequired() {
        return isAtLeastOreo();
    }

    public static boolean isQPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * The blocked-numbers provider exists from Android N (API 24) on.
     */
    public static boolean isCallBlockingSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean canBlockNumbers() {
        return isCallBlockingSupported();
    }

    public static void toast(Context context, int id) {
        toast(context, context.getString(id), Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, int id, int length, int mask) {
        // For example, toast(ctx, id, 0, 2) has bit 2 set, so it shows LENGTH_SHORT whatever
        // length is; with mask 0 the length is used as given.
        toast(context, context.getString(id), (mask & 2) != 0 ? Toast.LENGTH_SHORT : length);
    }

    public static void toast(Context context, String message, int length) {
        runOnMainThread(() -> {
            // The application context keeps the toast from holding on to an activity that may
            // finish first.
            Toast.makeText(context.getApplicationContext(), message, length).show();
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void showErrorToast(Context context, Throwable exception) {
        toast(context, exception.toString(), Toast.LENGTH_LONG);
    }

    public static void showErrorToast(Context context, Throwable exception, int length, int mask) {
        // Here the default is LENGTH_LONG, the same as the two-argument form.
        toast(context, exception.toString(), (mask & 2) != 0 ? Toast.LENGTH_LONG : length);
    }

    public static void runInBackground(Function0<?> task) {
        // task::invoke adapts the Kotlin function to a Runnable, and its result is dropped.
        BACKGROUND.execute(task::invoke);
    }

    /** Runs now when already on the main thread, else posts it there. */
    public static void runOnMainThread(Function0<?> task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task runs at once, in order with the caller's own work; only
            // other threads go through a posted message.
            task.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(task::invoke);
        }
    }

    /** Opens a chat with the number in WhatsApp, or in WhatsApp Business when business is set. */
    public static Intent createIntent(String number, boolean business) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number));
        // setPackage limits the intent to that one app, so when it is not installed, starting the
        // intent throws ActivityNotFoundException instead of offering a chooser.
        intent.setPackage(business ? "com.whatsapp.w4b" : "com.whatsapp");
        return intent;
    }
}

/*
 * Holds the system NotificationManager, fetched once at construction, and posts requests that
 * carry everything one notification needs.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts and cancels the call notification through the system NotificationManager. */
public final class PhoneStateHelper {
    public final Context context;
    public final NotificationManager manager;

    public PhoneStateHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posts a queued notification request. */
    public void post(PostRequest request) {
        // Tag and id together name the notification, so posting another request with the same pair
        // replaces the shown one instead of adding a second.
        manager.notify(request.tag, request.id, request.notification);
    }

    /**
     * A ready-to-post notification together with the tag and id it is posted under.
     */
    public static final class PostRequest {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public PostRequest(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }
}

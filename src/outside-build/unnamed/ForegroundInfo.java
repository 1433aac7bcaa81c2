/*
 * A value object that pairs a notification id, a foreground service type and a Notification.
 * equals, hashCode and toString all cover exactly these three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final int mNotificationId;
    public final Notification mNotification;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        // The classes must match exactly, so an instance of a subclass is never equal to a
        // ForegroundInfo.
        if (this == o) return true;
        if (o == null || ForegroundInfo.class != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (this.mNotificationId != that.mNotificationId) return false;
        if (this.mForegroundServiceType != that.mForegroundServiceType) return false;
        // The notification is compared last, after the cheaper int checks; because it is
        // dereferenced here and in hashCode, a null notification makes these methods throw.
        return this.mNotification.equals(that.mNotification);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 hash over the same fields that equals compares, so equal
        // objects hash alike. For example, id 1 and type 0 give 31, then 961 plus the
        // notification's hash.
        int result = this.mNotificationId;
        result = 31 * result + this.mForegroundServiceType;
        result = 31 * result + this.mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId="
                + this.mNotificationId
                + ", mForegroundServiceType="
                + this.mForegroundServiceType
                + ", mNotification="
                + this.mNotification
                + '}';
    }
}

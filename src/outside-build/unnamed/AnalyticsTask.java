/*
 * Runs one of three analytics actions, chosen by which constructor built the task. Kind 0 passes a
 * name and the inherited timestamp to endAdUnitExposure. Kind 1 passes a ScreenName to
 * getCurrentScreenName. Kind 2 wraps an Activity for onActivityResumed. run casts owner and
 * payload back according to kind, and cancel acts only for kind 1, setting the screen name to
 * null.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class AnalyticsTask extends BaseTask {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public AnalyticsTask(TrackerImpl tracker, String name) {
    super(tracker, true);
    this.kind = 0;
    this.owner = tracker;
    this.payload = name;
  }

  public AnalyticsTask(TrackerImpl tracker, ScreenName screenName) {
    super(tracker, true);
    this.kind = 1;
    this.owner = tracker;
    this.payload = screenName;
  }

  public AnalyticsTask(Tracker tracker, Activity activity) {
	// The inner tracker goes to the base class, while the outer Tracker is kept as owner so that
	// run can reach tracker.analytics.
	super(tracker.tracker, true);
    this.kind = 2;
    this.owner = tracker;
    this.payload = activity;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        Analytics analytics = ((TrackerImpl) owner).analytics;
        Objects.requireNonNull(analytics, "null reference");
        analytics.endAdUnitExposure((String) payload, timestamp);
        return;
      case 1:
        Analytics analytics1 = ((TrackerImpl) owner).analytics;
        Objects.requireNonNull(analytics1, "null reference");
        analytics1.getCurrentScreenName((ScreenName) payload);
        return;
      default:
        Analytics analytics2 = ((Tracker) owner).tracker.analytics;
        Objects.requireNonNull(analytics2, "null reference");
        analytics2.onActivityResumed(new yp0<>((Activity) payload), timestamp);
        return;
    }
  }

  @Override
  public void cancel() {
    switch (kind) {
      case 1:
        ((ScreenName) payload).setScreenName(null);
        return;
      default:
        return;
    }
  }
}

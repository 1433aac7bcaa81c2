/*
 * Static lifecycle hooks for create, start, resume, pause and stop; each body is empty, so calling
 * any of them has no effect.
 */
package unnamed;

public final class LifecycleHooks {
    public static void onCreate(LifecycleCallbacks owner, LifecycleProvider result) {
    }

    public static void onStart(LifecycleCallbacks owner, LifecycleProvider result) {
    }

    public static void onResume(LifecycleCallbacks owner, LifecycleProvider result) {
    }

    public static void onPause(LifecycleCallbacks owner, LifecycleProvider result) {
    }

    public static void onStop(LifecycleCallbacks owner, LifecycleProvider result) {
    }
}

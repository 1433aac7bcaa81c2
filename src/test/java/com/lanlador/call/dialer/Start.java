package com.lanlador.call.dialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.CallLogProvider;
import com.android.providers.contacts.ContactsProvider2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command (README): starts the app under Robolectric as Android does and shows where it
 * ends. Not part of the test run (surefire excludes it); run it with
 * {@code mvn -q test -Dtest=Start [-Dstart=...] [-Danswer=yes|no] [-Dshot=FILE.png]}.
 * <ul>
 * <li>start: empty = the launcher (SplashActivity); an intent "ACTION [DATA]" such as
 * "DIAL tel:123" (short actions mean android.intent.action.*); or an activity class
 * (".view.ui.main.MainActivity" is relative to the app package).</li>
 * <li>answer: how the user answers the system's dialogs (runtime permissions, the dialer role, the
 * draw-over-apps setting): yes (default) or no.</li>
 * <li>tap: the app's own buttons the user taps, by id name, each once when it shows, in order
 * (e.g. "btn_agree,btn_set_as,btn_set_as" goes through the onboarding pages).</li>
 * <li>shot: where the PNG of the final screen goes (default target/start.png).</li>
 * </ul>
 * Only those system dialogs are played here; everything else is the app's own flow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final boolean yes = !"no".equals(System.getProperty("answer", "yes"));
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();
    private final Deque<String> taps = new ArrayDeque<>(java.util.Arrays.asList(
            System.getProperty("tap", "").trim().isEmpty() ? new String[0] : System.getProperty("tap").trim().split("\\s*,\\s*")));

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    @Test
    public void start() throws Exception {
        // The host's content providers that Robolectric lacks (stand-ins in stubs/).
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY);
        // A phone offers the dialer role.
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_DIALER);

        launch(entryIntent(System.getProperty("start", "")), -1);
        for (int step = 0; step < 100 && !stack.isEmpty() && advance(); step++) {
            // the app and the user's answers go on until nothing more happens
        }
        report(System.getProperty("shot", "target/start.png"));
    }

    private Intent entryIntent(String start) {
        start = start.trim();
        if (start.isEmpty()) {
            // the launcher activity itself (the manifest's activity-aliases are other launcher entries)
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            for (android.content.pm.ResolveInfo ri : RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0)) {
                if (ri.activityInfo.targetActivity == null) return main.setClassName(pkg, ri.activityInfo.name);
            }
            return main;
        }
        if (start.startsWith(".") || start.contains("Activity")) {
            String cls = start.startsWith(".") ? pkg + start : start;
            return new Intent().setClassName(pkg, cls);
        }
        String[] parts = start.split("\\s+", 2);
        String action = parts[0].contains(".") ? parts[0] : "android.intent.action." + parts[0];
        Intent intent = new Intent(action);
        if (parts.length > 1) intent.setData(Uri.parse(parts[1]));
        return intent;
    }

    /** The app's enabled activity that would take this intent, or null. */
    private ActivityInfo resolve(Intent intent) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        if (intent.getComponent() != null) {
            if (!pkg.equals(intent.getComponent().getPackageName())) return null;
            ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
            int state = pm.getComponentEnabledSetting(intent.getComponent());
            boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && info.enabled);
            return enabled ? info : null;
        }
        Intent own = new Intent(intent).setPackage(pkg);
        android.content.pm.ResolveInfo ri = pm.resolveActivity(own,
                intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0 : PackageManager.MATCH_DEFAULT_ONLY);
        return ri != null ? ri.activityInfo : null;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        ActivityInfo info = resolve(intent);
        if (info == null) {
            System.out.println("[start] no activity of the app takes " + intent);
            return;
        }
        Intent target = new Intent(intent).setComponent(new ComponentName(pkg, info.name));
        if (!stack.isEmpty()) stack.peek().controller.pause();
        Class<? extends Activity> cls = (Class<? extends Activity>)
                Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
        System.out.println("[start] -> " + info.name.replace(pkg, "") + " " + describe(intent));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, target);
        stack.push(new Screen(controller, requestCode));
        controller.setup();
        if (stack.size() > 1) {
            Screen below = (Screen) stack.toArray()[1];
            if (!below.activity().isFinishing()) below.controller.stop();
        }
    }

    /** One turn: run the main looper, then play what the top screen asked for. */
    private boolean advance() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screen top = stack.peek();
        Activity activity = top.activity();
        draw(activity.getWindow().getDecorView()); // a frame, so scrolls and animations end
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next != null) {
            return started(next);
        }
        if (activity.isFinishing()) {
            finishTop();
            return true;
        }
        return tap(activity);
    }

    /** The user taps the next listed button if it shows on this screen. */
    private boolean tap(Activity activity) {
        if (taps.isEmpty()) return false;
        int id = activity.getResources().getIdentifier(taps.peek(), "id", pkg);
        View view = id == 0 ? null : findShown(activity.getWindow().getDecorView(), id);
        if (view == null) return false;
        System.out.println("[start] user taps " + taps.pop());
        view.performClick();
        return true;
    }

    private static View findShown(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An activity the app started: its own screen, or a system screen that the user answers. */
    private boolean started(ShadowActivity.IntentForResult next) throws Exception {
        Intent intent = next.intent;
        String action = String.valueOf(intent.getAction());
        Activity activity = stack.peek().activity();
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            answerPermissions(activity, shadowOf(activity).getLastRequestedPermission());
        } else if (resolve(intent) != null) {
            launch(intent, next.requestCode);
        } else if (action.equals("android.app.role.action.REQUEST_ROLE")) {
            System.out.println("[start] system: dialer role request, user answers " + (yes ? "yes" : "no"));
            if (yes) {
                shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
            } else {
                // the user reads the system dialog before refusing
                Thread.sleep(1100);
            }
            systemReturn(next, yes ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        } else if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            System.out.println("[start] system: draw over other apps setting, user turns it " + (yes ? "on" : "off"));
            ShadowSettings.setCanDrawOverlays(yes);
            systemReturn(next, Activity.RESULT_CANCELED);
        } else if (action.equals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            System.out.println("[start] system: app settings, user " + (yes ? "allows the permissions" : "changes nothing"));
            if (yes) grantAll(activity);
            systemReturn(next, Activity.RESULT_CANCELED);
        } else if (action.equals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)) {
            System.out.println("[start] system: default apps, user " + (yes ? "picks this app as phone app" : "changes nothing"));
            if (yes) shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
            systemReturn(next, Activity.RESULT_CANCELED);
        } else {
            System.out.println("[start] the app opened something outside it: " + describe(intent));
        }
        return true;
    }

    /** The user comes back from a system screen: the result (if asked for) and a resume. */
    private void systemReturn(ShadowActivity.IntentForResult next, int resultCode) {
        Screen top = stack.peek();
        top.controller.pause();
        if (next.requestCode >= 0) shadowOf(top.activity()).callOnActivityResult(next.requestCode, resultCode, null);
        top.controller.resume();
    }

    private void grantAll(Activity activity) throws Exception {
        String[] requested = activity.getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(requested);
    }

    private void answerPermissions(Activity activity, ShadowActivity.PermissionsRequest request) {
        System.out.println("[start] system: permission " + String.join(", ", request.requestedPermissions)
                + ", user answers " + (yes ? "allow" : "deny"));
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (yes) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        Screen top = stack.peek();
        top.controller.pause();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        top.controller.resume();
    }

    /** The top activity finished: its result goes to the one below, which comes back. */
    private void finishTop() {
        Screen done = stack.pop();
        done.controller.pause();
        ShadowActivity finished = shadowOf(done.activity());
        Screen below = stack.peek();
        if (below != null && !below.activity().isFinishing()) {
            below.controller.restart();
            if (done.requestCode >= 0) {
                shadowOf(below.activity()).callOnActivityResult(done.requestCode,
                        finished.getResultCode(), finished.getResultIntent());
            }
            below.controller.resume();
        }
        done.controller.stop().destroy();
        System.out.println("[start] <- " + done.activity().getClass().getSimpleName() + " finished"
                + (done.requestCode >= 0 ? " with result " + finished.getResultCode() : ""));
    }

    private void report(String shot) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[start] the app closed");
            return;
        }
        Activity activity = stack.peek().activity();
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] screen: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog " + dialog.getClass().getSimpleName() + "]");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) System.out.println("  " + text);

        Bitmap bitmap = draw(root);
        Canvas canvas = new Canvas(bitmap);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        new java.io.File(shot).getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + new java.io.File(shot).getAbsolutePath());
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder();
        if (intent.getAction() != null) s.append(intent.getAction());
        if (intent.getData() != null) s.append(' ').append(intent.getData());
        return s.toString().trim();
    }
}

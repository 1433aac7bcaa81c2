package com.lanlador.call.dialer.view.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

import java.util.Objects;

import unnamed.DialerBaseActivity;
import unnamed.f1;
import unnamed.k50;
import unnamed.nq5;
import unnamed.ye1;

/**
 * Entry screen. It runs the permission flow and opens MainActivity only when that flow reports -1.
 */
public final class SplashActivity extends DialerBaseActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public void handleDialerResult(f1 result) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        launchIntent(
                new Intent(this, AskDefaultPermissionActivity.class),
                new k50() {
                    @Override
                    public Object i(Object p1) {
                        f1 it = (f1) p1;
                        nq5.f(it, "it");
                        // -1 is what AskDefaultPermissionActivity.finishWithResult sets. Any other
                        // value closes the splash without opening MainActivity.
                        if (it.p == -1) {
                            Activity activity = SplashActivity.this;
                            Objects.requireNonNull(activity);
                            nq5.f(activity, "context");
                            Intent intent = new Intent(activity, MainActivity.class);
                            // A failed lookup is ignored and MainActivity still starts, just
                            // without the Default_target extra.
                            try {
                                PackageManager packageManager = activity.getPackageManager();
                                ComponentName componentName = activity.getComponentName();
                                // 128 is PackageManager.GET_META_DATA; without it, metaData is
                                // null.
                                ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, 128);
                                nq5.e(activityInfo, "packageManager.getActivi…ageManager.GET_META_DATA)");
                                Bundle bundle = activityInfo.metaData;
                                // With no metadata bundle or no "alias" key, the extra is 0.
                                intent.putExtra("Default_target", bundle != null ? bundle.getInt("alias") : 0);
                            } catch (Exception ignored) {
                            }
                            activity.startActivity(intent);
                            // Finishing keeps the splash out of the back stack.
                            activity.finish();
                        } else {
                            finish();
                        }
                        return ye1.a;
                    }
                }
        );
    }
}

/*
 * Shows a splash layout and at once launches AskDefaultPermissionActivity through the base class's
 * launchIntent, then acts on the result in the callback. RESULT_OK opens MainActivity and closes
 * the splash; any other code only closes it.
 */
package com.lanlador.call.dialer.view.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DialerBaseActivity;

public final class SplashActivity extends DialerBaseActivity {

    public static final int REQUEST_CODE = 0;

    /**
     * Left empty. This activity reacts to its launch only in the callback passed to launchIntent
     * below.
     */
    @Override
    public void handleDialerResult(ActivityResult result) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        launchIntent(
                new Intent(this, AskDefaultPermissionActivity.class),
                new Function1<ActivityResult, Unit>() {
                    @Override
                    public Unit invoke(ActivityResult it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if (it.getResultCode() == RESULT_OK) {
                            Activity activity = SplashActivity.this;
                            Intent intent = new Intent(activity, MainActivity.class);
                            // The Default_target extra is the int under the alias key in this
                            // activity's manifest metadata, or 0 when there is no metadata bundle;
                            // Bundle.getInt also returns 0 for a missing key. Any exception, such
                            // as NameNotFoundException, is swallowed, and MainActivity then starts
                            // without the extra.
                            try {
                                PackageManager packageManager = activity.getPackageManager();
                                ComponentName componentName = activity.getComponentName();
                                // Without GET_META_DATA, metaData is null.
                                ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
                                Intrinsics.checkNotNullExpressionValue(activityInfo, "packageManager.getActivi…ageManager.GET_META_DATA)");
                                Bundle bundle = activityInfo.metaData;
                                intent.putExtra("Default_target", bundle != null ? bundle.getInt("alias") : 0);
                            } catch (Exception ignored) {
                            }
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            // Any result other than RESULT_OK, including RESULT_CANCELED, closes
                            // the splash without opening MainActivity.
                            finish();
                        }
                        return Unit.INSTANCE;
                    }
                }
        );
    }
}

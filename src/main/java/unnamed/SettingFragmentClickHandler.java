/*
 * A one-argument Kotlin function used as a click callback on the settings screen. On invoke it
 * looks up the fragment's DialerBaseActivity and, only when one exists, passes it with a
 * SettingAdCallback to showRationale on the fragment's interstitial-ads interactor.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingFragmentClickHandler extends Lambda implements Function1 {
    public final SettingFragment fragment;

    public SettingFragmentClickHandler(SettingFragment settingFragment) {
        // Arity 1 matches Function1, which takes the clicked view.
        super(1);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object view) {
        // The cast throws ClassCastException if the argument is not a View, and the check throws
        // if it is null.
        Intrinsics.checkNotNullParameter((View) view, "it");
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            this.fragment.getInterstitialAdsInteractor().showRationale(activity, new SettingAdCallback(activity));
        }
        return Unit.INSTANCE;
    }
}

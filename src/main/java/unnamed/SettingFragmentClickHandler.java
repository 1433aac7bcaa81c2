package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.ui.fragments.SettingFragment;

public final class SettingFragmentClickHandler extends uf0 implements k50 {
    public final SettingFragment fragment;

    public SettingFragmentClickHandler(SettingFragment settingFragment) {
        super(1);
        this.fragment = settingFragment;
    }

    @Override
    public final Object i(Object obj) {
        nq5.f((View) obj, "it");
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        if (activity != null) {
            this.fragment.getInterstitialAdsInteractor().show(activity, new SettingAdCallback(activity));
        }
        return ye1.a;
    }
}

/*
 * Settings screen. onCreateView inflates the layout into a binding, filling in every required view
 * or failing with the ID of the first one missing. onViewCreated then sets each row's text,
 * visibility and click listener from stored preferences, the theme and remote config. The binding
 * lives from onCreateView to onDestroyView, and every method that uses it checks for null, so
 * calls outside that window do nothing. The default-dialer row is refreshed both when the view is
 * created and on each resume. remoteConfig and interstitialAdsInteractor are public fields with no
 * assignment in this class; reading either one unset throws.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.databinding.SettingBinding;
import com.lanlador.call.dialer.view.layout.ItemImageAndTwoText;
import com.lanlador.call.dialer.view.ui.AskDefaultPermissionActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.AppPreferences;
import unnamed.AppShareClickListener;
import unnamed.BaseFragment;
import unnamed.BusinessInquiryClickListener;
import unnamed.CallBlockClickListener;
import unnamed.ClickHandler2;
import unnamed.DateTimeClickListener;
import unnamed.DialerBaseActivity;
import unnamed.Dispatcher;
import unnamed.PermissionRequestCallback;
import unnamed.PreferencesHelper;
import unnamed.SettingFragmentClickHandler;
import unnamed.SettingToggleListener;
import unnamed.ThemeColorClickListener;
import unnamed.ThemeModeClickListener;
import unnamed.TrackerSource;
import unnamed.ViewFinder;
import unnamed.ViewVisibility;

public final class SettingFragment extends BaseFragment {
    public static final int defaultRequestCode;
    public TrackerSource remoteConfig;
    public PermissionRequestCallback interstitialAdsInteractor;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public SettingBinding binding;
    /**
     * Builds AppPreferences from requireContext() on first access. The first getPreferences call
     * must therefore come after the fragment is attached, or requireContext() throws.
     */
    public final Lazy preferencesLazy;

    static {
        // defaultRequestCode is assigned once here, to 0, when the class loads.
        defaultRequestCode = 0;
        ((ClassReference) Reflection.getOrCreateKotlinClass(SettingFragment.class)).getSimpleName();
    }

    public SettingFragment() {
        // Creates the preferences wrapper on first access
        final class PreferencesInitializer extends Lambda implements Function0 {
            public PreferencesInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new AppPreferences(SettingFragment.this.requireContext());
            }
        }
        // LazyKt.lazy with no mode argument is synchronized, so the AppPreferences is built only
        // once even if two threads read it first.
        preferencesLazy = LazyKt.lazy(new PreferencesInitializer());
    }

    /**
     * Every call returns the same lazily built instance.
     */
    public static final AppPreferences getPreferences(SettingFragment fragment) {
        return (AppPreferences) fragment.preferencesLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the view is returned to the framework rather than added to the
        // container here.
        View view = inflater.inflate(com.lanlador.call.dialer.R.layout.fragment_setting, container, false);
        // missingId is set to each view's ID just before that view is looked up, so when a lookup
        // returns null it names that view. For example, if itemThemeColor is absent, missingId is
        // R.id.itemThemeColor and the exception reports its resource name.
        int missingId = com.lanlador.call.dialer.R.id.itemAppDefault;
        ItemImageAndTwoText itemAppDefault = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemAppDefault);
        if (itemAppDefault != null) {
            missingId = com.lanlador.call.dialer.R.id.itemAppShare;
            ItemImageAndTwoText itemAppShare = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemAppShare);
            if (itemAppShare != null) {
                missingId = com.lanlador.call.dialer.R.id.itemBusinessInquiry;
                ItemImageAndTwoText itemBusinessInquiry = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemBusinessInquiry);
                if (itemBusinessInquiry != null) {
                    missingId = com.lanlador.call.dialer.R.id.itemCallBlockManage;
                    ItemImageAndTwoText itemCallBlockManage = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemCallBlockManage);
                    if (itemCallBlockManage != null) {
                        missingId = com.lanlador.call.dialer.R.id.itemClearCallHistory;
                        ItemImageAndTwoText itemClearCallHistory = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemClearCallHistory);
                        if (itemClearCallHistory != null) {
                            missingId = com.lanlador.call.dialer.R.id.itemDateTimeSetting;
                            ItemImageAndTwoText itemDateTimeSetting = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemDateTimeSetting);
                            if (itemDateTimeSetting != null) {
                                missingId = com.lanlador.call.dialer.R.id.itemThemeColor;
                                ItemImageAndTwoText itemThemeColor = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemThemeColor);
                                if (itemThemeColor != null) {
                                    missingId = com.lanlador.call.dialer.R.id.itemThemeMode;
                                    ItemImageAndTwoText itemThemeMode = (ItemImageAndTwoText) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemThemeMode);
                                    if (itemThemeMode != null) {
                                        missingId = com.lanlador.call.dialer.R.id.itemToneWhenDial;
                                        SwitchMaterial itemToneWhenDial = (SwitchMaterial) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemToneWhenDial);
                                        if (itemToneWhenDial != null) {
                                            missingId = com.lanlador.call.dialer.R.id.itemVibrateWhenDial;
                                            SwitchMaterial itemVibrateWhenDial = (SwitchMaterial) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.itemVibrateWhenDial);
                                            if (itemVibrateWhenDial != null) {
                                                missingId = com.lanlador.call.dialer.R.id.playGames;
                                                ImageView playGames = (ImageView) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.playGames);
                                                if (playGames != null) {
                                                    missingId = com.lanlador.call.dialer.R.id.txtVersion;
                                                    MaterialTextView txtVersion = (MaterialTextView) ViewFinder.findChildViewById(view, com.lanlador.call.dialer.R.id.txtVersion);
                                                    if (txtVersion != null) {
                                                        // Reached only when all twelve child views were
                                                        // found; the root is cast to ConstraintLayout.
                                                        this.binding = new SettingBinding((ConstraintLayout) view, itemAppDefault, itemAppShare, itemBusinessInquiry, itemCallBlockManage, itemClearCallHistory, itemDateTimeSetting, itemThemeColor, itemThemeMode, itemToneWhenDial, itemVibrateWhenDial, playGames, txtVersion);
                                                        return this.binding.getRoot();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds the ID of that missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName yields the full package:type/entry name, and the NullPointerException
        // ends creation of the view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the view hierarchy be released while the fragment lives
        // on; later binding users see null and skip their work.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on every resume lets the default-dialer row disappear once the user returns
        // after making the app the default dialer.
        refreshDefaultAppItem();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each block below rereads this.binding and skips itself if it is null.
        SettingBinding versionBinding = this.binding;
        if (versionBinding != null) {
            // The version label is set as fixed text, not read from package info.
            versionBinding.txtVersion.setText("1.1.9");
        }
        refreshDefaultAppItem();
        SettingBinding themeModeBinding = this.binding;
        if (themeModeBinding != null) {
            // Only the label half of getThemeModeOption's pair is used here.
            themeModeBinding.itemThemeMode.setSmallText(getThemeModeOption().second.intValue());
            String[] themes = getResources().getStringArray(com.lanlador.call.dialer.R.array.theme_list);
            Intrinsics.checkNotNullExpressionValue(themes, "resources.getStringArray(R.array.theme_list)");
            themeModeBinding.itemThemeMode.setOnItemClick(new ThemeModeClickListener(this, themes, themeModeBinding));
        }
        SettingBinding toggleBinding = this.binding;
        if (toggleBinding != null) {
            // Both toggles start from their stored boolean, which is false when the key is
            // missing. They share one listener class, told apart by its int argument.
            toggleBinding.itemVibrateWhenDial.setChecked(PreferencesHelper.getConfig(requireContext()).prefs.getBoolean("vibrate_when_dial", false));
            toggleBinding.itemVibrateWhenDial.setOnCheckedChangeListener(new SettingToggleListener(this, 0));
            toggleBinding.itemToneWhenDial.setChecked(PreferencesHelper.getConfig(requireContext()).prefs.getBoolean("tone_when_dial", false));
            toggleBinding.itemToneWhenDial.setOnCheckedChangeListener(new SettingToggleListener(this, 1));
        }
        SettingBinding themeColorBinding = this.binding;
        if (themeColorBinding != null) {
            int primary = PreferencesHelper.getThemeColor(requireContext(), com.lanlador.call.dialer.R.attr.colorPrimary);
            TextView smallTextView = themeColorBinding.itemThemeColor.getSmallTextView();
            ViewGroup.LayoutParams layoutParams = smallTextView.getLayoutParams();
            // The width of 100 is in pixels; the small text view becomes a fixed-width swatch
            // filled with the theme's colorPrimary.
            layoutParams.width = 100;
            smallTextView.setLayoutParams(layoutParams);
            smallTextView.setBackgroundColor(primary);
            themeColorBinding.itemThemeColor.setOnItemClick(new ThemeColorClickListener(this));
        }
        SettingBinding clearHistoryBinding = this.binding;
        if (clearHistoryBinding != null) {
            // Clearing call history is routed through SettingFragmentClickHandler, which receives
            // this fragment.
            clearHistoryBinding.itemClearCallHistory.setOnItemClick(new SettingFragmentClickHandler(this));
        }
        SettingBinding callBlockBinding = this.binding;
        if (callBlockBinding != null) {
            ItemImageAndTwoText itemCallBlockManage = callBlockBinding.itemCallBlockManage;
            Intrinsics.checkNotNullExpressionValue(itemCallBlockManage, "itemCallBlockManage");
            // The row's visibility follows isCallBlockingSupported; the click listener is attached
            // either way.
            ViewVisibility.showIf(itemCallBlockManage, Dispatcher.isCallBlockingSupported());
            callBlockBinding.itemCallBlockManage.setOnItemClick(new CallBlockClickListener(this));
        }
        SettingBinding playGamesBinding = this.binding;
        if (playGamesBinding != null) {
            View playGames = playGamesBinding.playGames;
            Intrinsics.checkNotNullExpressionValue(playGames, "playGames");
            TrackerSource remoteConfig = this.remoteConfig;
            // remoteConfig must be set before onViewCreated runs; if it is not, this throws an
            // UninitializedPropertyAccessException.
            if (remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // The games icon appears only when remoteConfig.isGamesEnabled() is true.
            playGames.setVisibility(!remoteConfig.isGamesEnabled() ? View.GONE : View.VISIBLE);
            // The click listener is set whether or not the icon is visible.
            playGamesBinding.playGames.setOnClickListener(new ClickHandler2(this));
        }
        SettingBinding dateTimeBinding = this.binding;
        if (dateTimeBinding != null) {
            // The date-time, business inquiry and share rows each get a listener that receives
            // only this fragment.
            dateTimeBinding.itemDateTimeSetting.setOnItemClick(new DateTimeClickListener(this));
        }
        SettingBinding inquiryBinding = this.binding;
        if (inquiryBinding != null) {
            inquiryBinding.itemBusinessInquiry.setOnItemClick(new BusinessInquiryClickListener(this));
        }
        SettingBinding shareBinding = this.binding;
        if (shareBinding != null) {
            shareBinding.itemAppShare.setOnItemClick(new AppShareClickListener(this));
        }
    }

    public final PermissionRequestCallback getInterstitialAdsInteractor() {
        PermissionRequestCallback interstitialAdsInteractor = this.interstitialAdsInteractor;
        // Throws UninitializedPropertyAccessException if the field was never set; there is no
        // fallback.
        if (interstitialAdsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAdsInteractor");
            throw null;
        }
        return interstitialAdsInteractor;
    }

    // Maps the stored theme mode to its option index and label
    public final Pair<Integer, Integer> getThemeModeOption() {
        // Stored mode 1 gives index 2 with the light label, and mode 2 gives index 1 with the dark
        // label. Any other value, 0 included, gives index 0 with the auto label. So the stored
        // number and the option index differ for light and dark.
        int themeMode = getPreferences(this).getThemeMode();
        Pair<Integer, Integer> pair;
        if (themeMode != 1) {
            if (themeMode != 2) {
                pair = new Pair<>(0, com.lanlador.call.dialer.R.string.theme_mode_auto);
            } else {
                pair = new Pair<>(1, com.lanlador.call.dialer.R.string.theme_mode_dark);
            }
        } else {
            pair = new Pair<>(2, com.lanlador.call.dialer.R.string.theme_mode_light);
        }
        return pair;
    }

    public final void refreshDefaultAppItem() {
        // Needs both a binding and a base activity; without either, the row keeps its current
        // visibility and listener.
        SettingBinding settingBinding = this.binding;
        if (settingBinding != null) {
            DialerBaseActivity activity = getBaseActivity();
            if (activity != null) {
                // Built on each refresh; it holds the activity and fragment seen at that time.
                final class DefaultAppClickListener extends Lambda implements Function1 {
                    public final DialerBaseActivity hostActivity;
                    public final SettingFragment fragment;

                    public DefaultAppClickListener(DialerBaseActivity hostActivity, SettingFragment fragment) {
                        super(1);
                        this.hostActivity = hostActivity;
                        this.fragment = fragment;
                    }

                    @Override
                    public Object invoke(Object clicked) {
                        Intrinsics.checkNotNullParameter((View) clicked, "<anonymous parameter 0>");
                        // The intent targets AskDefaultPermissionActivity and carries one boolean
                        // extra set to true.
                        Intent intent = new Intent(fragment.requireContext(), AskDefaultPermissionActivity.class);
                        intent.putExtra("", true);
                        // The launch goes through the host activity's launchIntent, with
                        // NoOpFunction.INSTANCE passed as its callback.
                        hostActivity.launchIntent(intent, NoOpFunction.INSTANCE);
                        return Unit.INSTANCE;
                    }
                }
                View itemAppDefault = settingBinding.itemAppDefault;
                Intrinsics.checkNotNullExpressionValue(itemAppDefault, "itemAppDefault");
                // The row hides once the app is the default dialer.
                itemAppDefault.setVisibility(!PreferencesHelper.isDefaultDialer(activity) ? View.VISIBLE : View.GONE);
                // Each refresh installs a new listener, replacing the one set by the previous
                // refresh.
                settingBinding.itemAppDefault.setOnItemClick(new DefaultAppClickListener(activity, this));
            }
        }
    }
}

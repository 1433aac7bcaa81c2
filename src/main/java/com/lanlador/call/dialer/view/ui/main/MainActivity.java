/*
 * Hosts the dialer's main screen: a pager of pages driven by a chip navigation bar, plus a bottom
 * app bar and a button that launches the dial pad. onCreate first injects dependencies, then
 * inflates and checks the layout, wires the bar and the pager together through
 * NavItemSelectedListener, and opens the page named by the launching intent. onPostCreate then
 * registers the keyboard listener and decides, from stored counters and flags, whether to show the
 * rating dialog. Because the pager ignores swipes, the bar selection and the pager index are kept
 * in step by hand in several places. The theme read at creation is checked again after each
 * resume, and a change rebuilds the activity.
 */
package com.lanlador.call.dialer.view.ui.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanlador.call.dialer.R;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelLazy;

import com.lanlador.call.dialer.databinding.MainBinding;
import com.suddenh4x.ratingdialog.AppRatingPrefs;
import com.suddenh4x.ratingdialog.ButtonOption;
import com.suddenh4x.ratingdialog.ClickListener;
import com.suddenh4x.ratingdialog.RatingDialog;
import com.suddenh4x.ratingdialog.RatingOptions;
import com.suddenh4x.ratingdialog.RatingThreshold;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

import unnamed.AppComponent3;
import unnamed.BackPressCallback;
import unnamed.BaseApplication;
import unnamed.ClickHandler2;
import unnamed.ContactListViewModel;
import unnamed.DelayTimer;
import unnamed.DelayTimers;
import unnamed.DialerBaseActivity;
import unnamed.FeedbackListener;
import unnamed.NativeAdsViewModel;
import unnamed.NavPagerAdapter;
import unnamed.NavigationItem;
import unnamed.PreferencesHelper;
import unnamed.UiUpdateConsumer;
import unnamed.ViewFinder;

public final class MainActivity extends DialerBaseActivity
    implements DialerBaseActivity.KeyboardStateCallback {

  /**
   * Page used when a selected navigation item id matches no NavigationItem;
   * NavItemSelectedListener falls back to it.
   */
  public static final int DEFAULT_PAGE_INDEX = 0;

  /**
   * Set in onCreate only after every required view is found; the back, keyboard and page callbacks
   * read it and assume onCreate has completed.
   */
  public MainBinding binding;

  public NavPagerAdapter navAdapter;

  /**
   * Theme in use when this instance was created; onCreate replaces it with the stored setting, and
   * onPostResume compares it with that setting again.
   */
  public int colorTheme = R.style.Theme1;

  /**
   * Resolved on first access of its value, in this activity's ViewModelStore with the default
   * factory, so the same instance is returned across recreation caused by configuration changes.
   */
  public final Lazy<ContactListViewModel> viewModel =
      new ViewModelLazy<>(
          Reflection.getOrCreateKotlinClass(ContactListViewModel.class),
          new ViewModelStoreProvider(this),
          new ViewModelFactoryProvider(this));

  public NativeAdsViewModel nativeAdsViewModel;

  /**
   * Tab that a back press returns to when the pager shows some other page.
   */
  public NavigationItem currentTab = NavigationItem.ITEM_RECENT;

  @Override
  public void handleDialerResult(ActivityResult dialerResult) {
    // Only a null result starts the delayed UI update; any non-null result is ignored here.
    if (dialerResult == null) {
      DelayTimers.start(new DelayTimer(), this,
              new UiUpdateConsumer(this));
    }
  }

  public MainBinding getBinding() {
    return binding;
  }

  @Override
  public void onBackPressed() {
    // Back first returns to currentTab. For example, if currentTab.index is 0 and the pager is on
    // page 2, the press moves the pager to 0 and reselects that chip; only a press made on that
    // page reaches the default handling. The null check covers a press that arrives before binding
    // is set.
    if (binding != null
        && binding.navHostFragmentPager.getCurrentItem() != currentTab.index) {
      binding.navHostFragmentPager.setCurrentItem(currentTab.index);
      binding.navigationView.setItemSelected(currentTab.menuItemId, true, false);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
        // The graph fills nativeAdsViewModel, and the recents page as it attaches.
        final AppComponent3.ActivityComponent activityComponent = ((BaseApplication) getApplication()).component
                .retainedComponentBuilder().build().activityComponentBuilder().activity(this).build();
        // Injection runs before super.onCreate, so the injected fields are set before anything
        // later in creation reads them.
        activityComponent.injectMainActivity(this);
        // The attach listener must be registered before super.onCreate, which re-attaches
        // fragments restored from saved state; a listener registered after it would miss the
        // injection of a restored RecentFragment.
        getSupportFragmentManager().addFragmentOnAttachListener((manager, fragment) -> {
            if (fragment instanceof RecentFragment) {
                activityComponent.fragmentComponentBuilder().fragment(fragment).build()
                        .injectRecentFragment((RecentFragment) fragment);
            }
        });
        super.onCreate(savedInstanceState);
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // Id of the view currently being looked up, reported if it is missing
        int missingId = R.id.bottomAppBar;
        // Each required view is looked up in turn, and missingId advances before each lookup. So
        // if btnLaunchDialPad is absent, the thrown message names btnLaunchDialPad and not the
        // bottom bar found before it.
        final BottomAppBar bottomAppBar = (BottomAppBar) ViewFinder.findChildViewById(view, R.id.bottomAppBar);
        if (bottomAppBar != null) {
            missingId = R.id.btnLaunchDialPad;
            final FloatingActionButton btnLaunchDialPad =
                    (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.btnLaunchDialPad);
            if (btnLaunchDialPad != null) {
                missingId = R.id.navHostFragmentPager;
                final ViewPager2 navHostFragmentPager =
                        (ViewPager2) ViewFinder.findChildViewById(view, R.id.navHostFragmentPager);
                if (navHostFragmentPager != null) {
                    missingId = R.id.navigationView;
                    final ChipNavigationBar navigationView =
                            (ChipNavigationBar) ViewFinder.findChildViewById(view, R.id.navigationView);
                    if (navigationView != null) {
                        // The layout root must be a CoordinatorLayout for this cast and for
                        // MainBinding.
                        final CoordinatorLayout root = (CoordinatorLayout) view;
                        this.binding = new MainBinding(root, bottomAppBar, btnLaunchDialPad,
                                navHostFragmentPager, navigationView);
                        this.setContentView(root);
                        this.navAdapter = new NavPagerAdapter(this);
                        // Stored now so that onPostResume can tell whether the theme setting
                        // changed while this instance was alive.
                        this.colorTheme = PreferencesHelper.getConfig(this).getColorTheme();
                        // Called only when the app is not already the default dialer; the argument
                        // is the inverse of the stored refusal flag.
                        if (!PreferencesHelper.isDefaultDialer(this)) {
                            this.setAsDefaultDialer(!PreferencesHelper.getConfig(this).isRefuseForDefault());
                        }
                        final MainBinding binding = this.binding;
                        binding.btnLaunchDialPad
                                .setOnClickListener(new ClickHandler2(this));
                        // The bar gets an initial selection before the pager has its adapter; the
                        // intent target below may replace it on a fresh start.
                        binding.navigationView.setItemSelected(R.id.navigationRecents, true, false);
                        binding.navHostFragmentPager.setAdapter(this.navAdapter);
                        // The registered callback overrides nothing, so page changes trigger no
                        // extra work.
                        binding.navHostFragmentPager.registerOnPageChangeCallback(new PageChangeCallback());
                        // With swipes off, the page changes only through setCurrentItem calls,
                        // which is why every such call here is paired with setItemSelected on the
                        // bar.
                        binding.navHostFragmentPager.setUserInputEnabled(false);
                        binding.navigationView
                                .setOnItemSelectedListener(new NavItemSelectedListener(binding, this));
                        // The intent target is applied only on a fresh start, so a recreated
                        // activity does not jump back to it.
                        if (savedInstanceState == null) {
                            // The extra holds a page index and defaults to 0 when absent. For
                            // example, 2 selects the NavigationItem whose index is 2, while an
                            // index that matches no item leaves the pager and the bar as set
                            // above.
                            final int targetIndex = this.getIntent().getIntExtra("Default_target", 0);
                            NavigationItem selectedItem = null;
                            for (final NavigationItem navigationItem : NavigationItem.values()) {
                                if (navigationItem.index == targetIndex) {
                                    selectedItem = navigationItem;
                                    break;
                                }
                            }
                            if (selectedItem != null) {
                                binding.navHostFragmentPager.setCurrentItem(selectedItem.index);
                                binding.navigationView
                                        .setItemSelected(selectedItem.menuItemId, true, false);
                            }
                        }
                        // Registered with this activity as lifecycle owner, so the dispatcher
                        // drops the callback when the activity is destroyed.
                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId names the first view that was
        // missing.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Relies on injection at the start of onCreate having set nativeAdsViewModel.
    nativeAdsViewModel.onDestroy();
    // The static query outlives this activity, so it is reset here before a later instance can
    // read it.
    ContactListViewModel.EMPTY_QUERY = "";

  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Registered here, after onCreate has set binding, which onKeyboardVisibilityChanged
    // dereferences.
    addKeyboardListener(this);

    // Rating dialog configuration
    Intrinsics.checkNotNullParameter(this, "activity");
    // Options are filled in place and later passed to the dialog inside a Bundle, so every field
    // set on them before that point reaches the dialog.
    RatingOptions ratingOptions = new RatingOptions();
    Intrinsics.checkNotNullParameter("Set debug to false. Don't use this for production.", "logMessage");
    Log.w("awesome_app_rating", "Set debug to false. Don't use this for production.");
    ratingOptions.debug = true;
    RatingThreshold ratingThreshold = RatingThreshold.THREE;
    Intrinsics.checkNotNullParameter(ratingThreshold, "ratingThreshold");
    ratingOptions.ratingThreshold = ratingThreshold;
    String message = "Set rating threshold to " + 3 + '.';
    Intrinsics.checkNotNullParameter(message, "logMessage");
    Log.d("awesome_app_rating", message);
    // The never button has no click listener of its own; lateClicksForRateNever sets how many
    // later clicks must come first, 3 here.
    ratingOptions.rateNeverButton = new ButtonOption(R.string.rating_dialog_button_rate_never, (ClickListener) null);
    ratingOptions.lateClicksForRateNever = 3;
    Intrinsics.checkNotNullParameter("Show rate never button after 3 later button clicks.", "logMessage");
    Log.d("awesome_app_rating", "Show rate never button after 3 later button clicks.");

    Intrinsics.checkNotNullParameter(this, "context");
    Intrinsics.checkNotNullParameter("Set minimum launch times to 0.", "logMessage");
    Log.v("awesome_app_rating", "Set minimum launch times to 0.");
    Intrinsics.checkNotNullParameter(this, "context");
    // The four thresholds are rewritten into this private preferences file on every call, so any
    // stored threshold is reset to these values on each launch.
    SharedPreferences prefs = getSharedPreferences("awesome_app_rate", MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("minimum_launch_times", 0);
    editor.apply();

    Intrinsics.checkNotNullParameter(this, "context");
    Intrinsics.checkNotNullParameter("Set minimum days to 3.", "logMessage");
    Log.v("awesome_app_rating", "Set minimum days to 3.");
    Intrinsics.checkNotNullParameter(this, "context");
    prefs = getSharedPreferences("awesome_app_rate", MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
    editor = prefs.edit();
    editor.putInt("minimum_days", 3);
    editor.apply();

    Intrinsics.checkNotNullParameter(this, "context");
    Intrinsics.checkNotNullParameter("Set minimum launch times to show the dialog again to 5.", "logMessage");
    Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 5.");
    Intrinsics.checkNotNullParameter(this, "context");
    prefs = getSharedPreferences("awesome_app_rate", MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
    editor = prefs.edit();
    editor.putInt("minimum_launch_times_to_show_again", 5);
    editor.apply();

    Intrinsics.checkNotNullParameter(this, "context");
    Intrinsics.checkNotNullParameter("Set minimum days to show the dialog again to 0.", "logMessage");
    Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 0.");
    Intrinsics.checkNotNullParameter(this, "context");
    prefs = getSharedPreferences("awesome_app_rate", MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
    editor = prefs.edit();
    editor.putInt("minimum_days_to_show_again", 0);
    editor.apply();

    ratingOptions.useCustomFeedback = true;
    Intrinsics.checkNotNullParameter("Use custom feedback instead of mail feedback: true.", "logMessage");
    Log.d("awesome_app_rating", "Use custom feedback instead of mail feedback: true.");
    // Feedback clicks go to FeedbackListener instead of mail, as useCustomFeedback above selects.
    FeedbackListener feedbackListener = new FeedbackListener(this);
    Intrinsics.checkNotNullParameter(feedbackListener, "customFeedbackButtonClickListener");
    ratingOptions.feedbackOptions.customFeedbackButtonClickListener = feedbackListener;

    // The tag matches the one used when the dialog is shown below. If a dialog is already present,
    // for example restored after rotation, this returns before the launch is counted again or a
    // second dialog is added.
    if (getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
      Intrinsics.checkNotNullParameter("Stop checking conditions, rating dialog is currently visible.", "logMessage");
      Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.");
      return;
    }

    Intrinsics.checkNotNullParameter("App launch will be counted: countAppLaunch is true.", "logMessage");
    Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.");
    Intrinsics.checkNotNullParameter(this, "context");
    // Each call that gets past the visibility check adds one launch: a stored count of 4 becomes
    // 5.
    int launchTimes = AppRatingPrefs.getLaunchTimes(this);
    editor = AppRatingPrefs.getPreferences(this).edit();
    int newLaunchTimes = launchTimes + 1;
    editor.putInt("launch_times", newLaunchTimes);
    editor.apply();
    message = "Increased launch times by 1. It's now " + newLaunchTimes + ".";
    Intrinsics.checkNotNullParameter(message, "logMessage");
    Log.v("awesome_app_rating", message);

    Intrinsics.checkNotNullParameter(this, "context");
    Intrinsics.checkNotNullParameter(ratingOptions, "dialogOptions");
    Intrinsics.checkNotNullParameter("Checking conditions.", "logMessage");
    Log.i("awesome_app_rating", "Checking conditions.");
    Intrinsics.checkNotNullParameter(this, "context");
    boolean dialogAgreed = AppRatingPrefs.getPreferences(this).getBoolean("dialog_agreed", false);
    Intrinsics.checkNotNullParameter(this, "context");
    boolean doNotShowAgain = AppRatingPrefs.getPreferences(this).getBoolean("dialog_do_not_show_again", false);
    Intrinsics.checkNotNullParameter(this, "context");
    // -1 marks that no timestamp is stored yet; the first run stores the current time, which gives
    // a day count of 0 below.
    long timestamp = AppRatingPrefs.getPreferences(this).getLong("timestamp", -1L);
    if (timestamp == -1L) {
      Intrinsics.checkNotNullParameter("First app start. Set initial remind timestamp.", "logMessage");
      Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.");
      timestamp = System.currentTimeMillis();
      editor = AppRatingPrefs.getPreferences(this).edit();
      editor.putLong("timestamp", timestamp);
      editor.apply();
    }

    Intrinsics.checkNotNullParameter(this, "context");
    boolean showLater = AppRatingPrefs.getPreferences(this).getBoolean("dialog_show_later", false);
    long now = System.currentTimeMillis();
    Date d1 = new Date(timestamp);
    Date d2 = new Date(now);
    Intrinsics.checkNotNullParameter(d1, "d1");
    Intrinsics.checkNotNullParameter(d2, "d2");
    // Counts whole days, truncated: a gap of 2 days 23 hours gives 2.
    long daysBetweenFirstLaunchAndNow = TimeUnit.MILLISECONDS.toDays(d2.getTime() - d1.getTime());
    message = "Is dialog agreed: " + dialogAgreed + ".";
    Intrinsics.checkNotNullParameter(message, "logMessage");
    Log.v("awesome_app_rating", message);
    message = "Do not show again: " + doNotShowAgain + ".";
    Intrinsics.checkNotNullParameter(message, "logMessage");
    Log.v("awesome_app_rating", message);

    boolean showDialog = false;
    // The later flag picks which pair of thresholds applies; both pairs measure days from the same
    // stored timestamp.
    if (!showLater) {
      Intrinsics.checkNotNullParameter("No custom condition was set.", "logMessage");
      Log.d("awesome_app_rating", "No custom condition was set.");
      message = "Days between first app start and now: " + daysBetweenFirstLaunchAndNow + ".";
      Intrinsics.checkNotNullParameter(message, "logMessage");
      Log.v("awesome_app_rating", message);
      Intrinsics.checkNotNullParameter("Show later button hasn't been clicked until now.", "logMessage");
      Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.");
      // An agreed flag or a do-not-show-again flag blocks the dialog in either branch.
      if (!dialogAgreed && !doNotShowAgain) {
        Intrinsics.checkNotNullParameter(this, "context");
        // The defaults 3 and 5 apply only when the keys are absent. For example, a timestamp 3
        // days 4 hours old gives 3, which passes a minimum of 3, and the launch count must then
        // also reach its own minimum.
        if (daysBetweenFirstLaunchAndNow >= AppRatingPrefs.getPreferences(this).getInt("minimum_days", 3)) {
          int currentLaunchTimes = AppRatingPrefs.getLaunchTimes(this);
          Intrinsics.checkNotNullParameter(this, "context");
          if (currentLaunchTimes
              >= AppRatingPrefs.getPreferences(this).getInt("minimum_launch_times", 5)) {
            showDialog = true;
          }
        }
      }
    } else {
      Intrinsics.checkNotNullParameter("Show later button has already been clicked.", "logMessage");
      Log.d("awesome_app_rating", "Show later button has already been clicked.");
      message = "Days between later button click and now: " + daysBetweenFirstLaunchAndNow + ".";
      Intrinsics.checkNotNullParameter(message, "logMessage");
      Log.v("awesome_app_rating", message);
      Intrinsics.checkNotNullParameter("No custom condition to show again was set.", "logMessage");
      Log.d("awesome_app_rating", "No custom condition to show again was set.");
      if (!dialogAgreed && !doNotShowAgain) {
        Intrinsics.checkNotNullParameter(this, "context");
        // The defaults 14 and 5 apply only when these keys are absent; both checks must pass, as
        // in the branch above.
        if (daysBetweenFirstLaunchAndNow
            >= AppRatingPrefs.getPreferences(this).getInt("minimum_days_to_show_again", 14)) {
          int currentLaunchTimes = AppRatingPrefs.getLaunchTimes(this);
          Intrinsics.checkNotNullParameter(this, "context");
          if (currentLaunchTimes
              >= AppRatingPrefs.getPreferences(this).getInt("minimum_launch_times_to_show_again", 5)) {
            showDialog = true;
          }
        }
      }
    }

    if (showDialog) {
      Intrinsics.checkNotNullParameter("Show rating dialog now: Conditions met.", "logMessage");
      Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.");
      Intrinsics.checkNotNullParameter(
          "In-app review from Google hasn't been activated. Showing library dialog now.", "logMessage");
      Log.d(
          "awesome_app_rating",
          "In-app review from Google hasn't been activated. Showing library dialog now.");
      Intrinsics.checkNotNullParameter(ratingOptions, "dialogOptions");
      // Options travel as a serializable argument, so the fragment manager can rebuild the dialog
      // from them; the tag is the one checked above.
      RatingDialog ratingDialog = new RatingDialog();
      Bundle args = new Bundle();
      args.putSerializable("DialogOptions", ratingOptions);
      ratingDialog.setArguments(args);
      ratingDialog.show(getSupportFragmentManager(), "AwesomeAppRatingDialog");
    } else {
      Intrinsics.checkNotNullParameter("Don't show rating dialog: Conditions not met.", "logMessage");
      Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.");
    }

  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    // For example, if the theme setting changed while this activity was paused, the stored value
    // now differs from colorTheme, and recreate rebuilds the activity, whose onCreate reads the
    // new value.
    if (colorTheme != PreferencesHelper.getConfig(this).getColorTheme()) {
      // Theme change
      recreate();
    }
  }

  @Override
  public void onKeyboardVisibilityChanged(boolean visible) {
    // Both the bar and the dial pad button are hidden while the keyboard shows and return when it
    // hides.
    binding.bottomAppBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    binding.btnLaunchDialPad.setVisibility(visible ? View.GONE : View.VISIBLE);
  }

}

/*
 * A one-argument Kotlin function that the chip bar calls with the chosen item id, boxed as a
 * Number. It keeps the pager and the bar selection in step through the shared binding.
 */
package com.lanlador.call.dialer.view.ui.main;

import android.content.Context;
import android.content.Intent;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.setting.SettingActivity;

import com.lanlador.call.dialer.databinding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.NavigationItem;

/**
* Handles item selection in the navigation bar of {@link MainActivity}: the settings item
* opens the settings screen, every other item switches the page.
*/
public final class NavItemSelectedListener extends Lambda implements Function1 {
  public final MainBinding binding;

  public final MainActivity activity;

  public NavItemSelectedListener(final MainBinding binding, final MainActivity activity) {
    super(1);
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public Object invoke(Object selectedId) {
    // The id arrives boxed, so it is unboxed before it is compared with resource ids.
    final int id = ((Number) selectedId).intValue();
    if (id == R.id.navigationSetting) {
      // The current page is matched to a NavigationItem by index; if none matches, the bar keeps
      // settings selected.
      final int currentItem = binding.navHostFragmentPager.getCurrentItem();
      NavigationItem currentTab = null;
      for (final NavigationItem navigationItem : NavigationItem.values()) {
        if (navigationItem.index == currentItem) {
          currentTab = navigationItem;
          break;
        }
      }
      // Keep the current page's item selected instead of the settings item
      if (currentTab != null) {
        binding.navigationView.setItemSelected(currentTab.menuItemId, true, false);
      }
      final Context context = activity;
      // Settings opens as a separate activity, and the pager page stays as it was.
      context.startActivity(new Intent(context, SettingActivity.class));
    } else {
      NavigationItem selectedItem = null;
      for (final NavigationItem navigationItem : NavigationItem.values()) {
        if (navigationItem.menuItemId == id) {
          selectedItem = navigationItem;
          break;
        }
      }
      // An id that matches no NavigationItem falls back to DEFAULT_PAGE_INDEX, which is page 0.
      binding.navHostFragmentPager.setCurrentItem((selectedItem != null) ? selectedItem.index
              : MainActivity.DEFAULT_PAGE_INDEX);
    }
    // Function1 must return a value, and Unit.INSTANCE stands for none.
    return Unit.INSTANCE;
  }

}

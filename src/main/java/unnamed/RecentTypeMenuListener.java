/*
 * Popup menu that filters the recent-calls list by call type. The selected item id is mapped
 * through CallLogUtils.getCallTypeInfo, and the fragment's callFilterType is set from the result.
 * Calls are then reloaded with the current search text. When the id is known, the toggle group is
 * switched to the option button, whose icon then shows that type.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lanlador.call.dialer.databinding.RecentBinding;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

public final class RecentTypeMenuListener extends OptionsPopupMenu {
  public final RecentFragment fragment;

  public RecentTypeMenuListener(RecentFragment fragment, Context context) {
    super(context, com.lanlador.call.dialer.R.menu.options_recent_call_types);
    this.fragment = fragment;
  }

  @Override
  public void onCloseMenu(MenuBuilder menu) {

  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    // An unmapped id yields null, which sets the filter to null and still reloads the list before
    // returning false.
    IconSpec typeInfo = CallLogUtils.getCallTypeInfo(item.getItemId());
    RecentFragment recentFragment = this.fragment;
    Integer callType;
    if (typeInfo != null) {
      callType = Integer.valueOf(typeInfo.callType);
    } else {
      callType = null;
    }
    recentFragment.callFilterType = callType;
    RecentFragment fragment = this.fragment;
    fragment.loadCalls(fragment.searchText, fragment.callFilterType, true);
    if (typeInfo != null) {
      // When the binding is null, only the filter change and the reload take place.
      RecentBinding binding = fragment.binding;
      if (binding != null) {
        binding.filterToggleGroup.clearChecked();
        MaterialButtonToggleGroup toggleGroup = binding.filterToggleGroup;
        // Check the option button unless it is already the checked one.
        if (com.lanlador.call.dialer.R.id.groupOfOption != toggleGroup.getCheckedButtonId()) {
          MaterialButton optionButton = toggleGroup.findViewById(com.lanlador.call.dialer.R.id.groupOfOption);
          if (optionButton != null) {
            optionButton.setChecked(true);
          }
        }
        MaterialButton groupButton = binding.groupOfOption;
        groupButton.setIconResource(typeInfo.iconRes);
      }
    }
    // True marks the selection as handled, and only ids that have call-type info return it.
    return (typeInfo != null);
  }
}

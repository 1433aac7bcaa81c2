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

  public RecentTypeMenuListener(RecentFragment event, Context $anonymous) {
    super($anonymous, com.lanlador.call.dialer.R.menu.options_recent_call_types);
    this.fragment = event;
  }

  @Override
  public void onCloseMenu(MenuBuilder menu) {

  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
    Object data = CallLogUtils.getCallTypeInfo(item.getItemId());
    RecentFragment event = this.fragment;
    Object str;
    if (data != null) {
      str = Integer.valueOf(((IconSpec)data).callType);
    } else {
      str = null;
    }
    event.callFilterType = (Integer)str;
    RecentFragment $this$onMenuItemSelected_u24lambda_u2d1 = this.fragment;
    $this$onMenuItemSelected_u24lambda_u2d1.loadCalls($this$onMenuItemSelected_u24lambda_u2d1.searchText, $this$onMenuItemSelected_u24lambda_u2d1.callFilterType, true);
    if (data != null) {
      RecentBinding contactBinding = $this$onMenuItemSelected_u24lambda_u2d1.binding;
      if (contactBinding != null) {
        ((MaterialButtonToggleGroup)contactBinding.filterToggleGroup).clearChecked();
        MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup)contactBinding.filterToggleGroup;
        // Check the option button unless it is already the checked one.
        if (com.lanlador.call.dialer.R.id.groupOfOption != materialButtonToggleGroup.getCheckedButtonId()) {
          MaterialButton optionButton = (MaterialButton)materialButtonToggleGroup.findViewById(com.lanlador.call.dialer.R.id.groupOfOption);
          if (optionButton != null) {
            optionButton.setChecked(true);
          }
        }
        MaterialButton optionTextView = (MaterialButton)contactBinding.groupOfOption;
        ((MaterialButton)optionTextView).setIconResource(((IconSpec)data).iconRes);
      }
    }
    return (data != null);
  }
}

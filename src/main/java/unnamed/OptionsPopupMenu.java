/*
 * Inflates a menu resource once into a MenuBuilder whose callback is this object, so item picks
 * reach onMenuItemSelected. Each show call wraps that same menu in a new popup helper, and the
 * popup's dismissal reaches onCloseMenu.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/** A popup menu built from a menu resource; subclasses handle the picked item and the close. */
public abstract class OptionsPopupMenu implements MenuBuilder.Callback {
    public final Context context;
    public final MenuBuilder menu;

    public OptionsPopupMenu(Context context, int menuRes) {
        this.context = context;
        this.menu = new MenuBuilder(context);
        new SupportMenuInflater(context).inflate(menuRes, menu);
        menu.setCallback(this);
    }

    /** Shows the menu (with the items' icons) below the anchor. */
    public void show(View anchor) {
        MenuPopupHelper helper = new MenuPopupHelper(context, menu, anchor);
        helper.setForceShowIcon(true);
        // Every popup that is shown gets its own dismiss listener, so onCloseMenu runs once per
        // show.
        helper.setOnDismissListener(() -> onCloseMenu(menu));
        helper.show();
    }

    @Override
    public abstract boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    public abstract void onCloseMenu(MenuBuilder menu);

    /**
     * Mode changes are ignored, since the menu is only ever shown as a popup here.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}

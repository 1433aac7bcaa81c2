package unnamed;

import com.lanlador.call.dialer.R;

public enum NavigationItem {
    ITEM_RECENT(0, R.id.navigationRecents),
    ITEM_CONTACT(1, R.id.navigationContacts),
    ITEM_FAVORITE(2, R.id.navigationFavorite);

    public final int index;

    public final int menuItemId;

    /**
     * @param index    Index of this navigation item.
     * @param menuItem Resource id of this item in the navigation menu.
     */
    NavigationItem(int index, int menuItem) {
        this.index = index;
        menuItemId = menuItem;
    }

}

/*
 * Supplies the main screen's pager with a new fragment for each page by matching the position
 * against NavigationItem indices. The page count always equals the number of NavigationItem
 * values.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanlador.call.dialer.view.ui.fragments.ContactsFragment;
import com.lanlador.call.dialer.view.ui.fragments.FavoriteFragment;
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;
import com.lanlador.call.dialer.view.ui.main.MainActivity;

/** MainActivity's pages, in NavigationItem order: recents, contacts, favorites. */
public final class NavPagerAdapter extends FragmentStateAdapter {

    public NavPagerAdapter(MainActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == NavigationItem.ITEM_CONTACT.index) {
            return new ContactsFragment();
        } else if (position == NavigationItem.ITEM_FAVORITE.index) {
            return new FavoriteFragment();
        }
        // Any position that matches neither the contacts index nor the favorites index gets the
        // recents page, so a new NavigationItem without its own branch here would also show
        // recents.
        return new RecentFragment();
    }

    @Override
    public int getItemCount() {
        return NavigationItem.values().length;
    }
}

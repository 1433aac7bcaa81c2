/*
 * One observer class serves three LiveData sources; kind only tells them apart, since every change
 * triggers the same reload.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

/**
 * Observer of the recents page for call-log changes (kind 0), native ads (kind 1) and contacts
 * (kind 2): each change reloads the list with the current search and filter.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final RecentFragment fragment;
    public final int kind;

    public LiveDataObserver(RecentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The fragment's current search text and filter are read when the change arrives, so the
        // reload keeps what the user last chose.
        fragment.loadCalls(fragment.searchText, fragment.callFilterType, false);
    }
}

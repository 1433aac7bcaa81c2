/*
 * Subclass of androidx.fragment.app.q.k that only stores the FragmentStateAdapter, Fragment and
 * FrameLayout container it is constructed with.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentStateHolder extends androidx.fragment.app.q.k {
  public final FragmentStateAdapter adapter;
  public final Fragment fragment;
  public final FrameLayout container;

  public FragmentStateHolder(
          FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
    this.adapter = adapter;
    this.fragment = fragment;
    this.container = container;
  }

}

/*
 * Animator listener tied to one bottom bar, one action menu, and the target position and animate
 * flag for that menu. When the animation ends, a pending nonzero u0 value is used to rebuild the
 * menu, and repositioning is handed to ActionMenuRepositionTask.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * When the animation ends uncancelled, swaps in the pending menu of the bar, if any, and then
 * repositions the action menu.
 */
public class BottomBarAnimationListener extends AnimatorListenerAdapter {

  public final BottomAppBar bottomBar;
  public final ActionMenuView actionMenu;
  public final int menuPosition;
  public final boolean animate;
  /**
   * Set by onAnimationCancel and never reset, so once cancelled, this instance ignores every later
   * end callback.
   */
  public boolean cancelled;

  public BottomBarAnimationListener(
      BottomAppBar bottomBar, ActionMenuView actionMenu, int menuPosition, boolean animate) {

    this.bottomBar = bottomBar;
    this.actionMenu = actionMenu;
    this.menuPosition = menuPosition;
    this.animate = animate;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    this.cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (cancelled) {
      return;
    }

    // A nonzero u0 is set back to 0 before n receives it, so the same value is not applied again
    // at the next animation end.
    int pendingMenu = bottomBar.u0;
    boolean shouldAnimateReapearance = false;
    if (pendingMenu != 0) {
      bottomBar.u0 = 0;
      bottomBar.getMenu().clear();
      bottomBar.n(pendingMenu);
      shouldAnimateReapearance = true;
    }

    Runnable endRunnable = new ActionMenuRepositionTask(bottomBar, actionMenu, menuPosition, animate);
    // Once the menu has been rebuilt, repositioning goes onto the action menu's message queue and
    // runs on a later pass, not right away; otherwise it runs at once.
    if (shouldAnimateReapearance) {
      actionMenu.post(endRunnable);
    } else {
      endRunnable.run();
    }
  }
}

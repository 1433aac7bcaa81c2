/*
 * Runs a contextual action mode on an ActionBarContextView. The constructor builds a menu on the
 * view's context and links it to this mode. a() and b() take the menu's events. Title, subtitle
 * and custom-view setters write straight to the context view, so the title and subtitle getters
 * read back from it. Only the custom view is also kept here, as a weak reference. The finished
 * flag makes finish run only once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * An action mode shown in an ActionBarContextView. Menu and lifecycle events go to the
 * given callback.
 */
public class ToolbarActionMode extends ActionModeBase implements androidx.appcompat.view.menu.e.a {
    public Context themedContext;
    public ActionBarContextView contextView;
    public ActionModeBase.Callback callback;
    public WeakReference<View> customView;
    public androidx.appcompat.view.menu.e menu;
    public boolean finished;

    public ToolbarActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeBase.Callback callback, boolean focusable) {
        this.themedContext = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        androidx.appcompat.view.menu.e menuBuilder = new androidx.appcompat.view.menu.e(actionBarContextView.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        menuBuilder.e = this;
    }

    @Override
    public boolean a(androidx.appcompat.view.menu.e builder, MenuItem menuItem) {
        // The callback's answer is returned unchanged as the click result.
        return this.callback.onItemClicked(this, menuItem);
    }

    @Override
    public void b(androidx.appcompat.view.menu.e builder) {
        // The menu is prepared again through the callback before the context view's presenter is
        // updated, and only when a presenter is set.
        invalidate();
        androidx.appcompat.widget.a presenter = this.contextView.s;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public void finish() {
        // Only the first call marks the mode finished and reports onDestroy. Later calls return at
        // once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroy(this);
    }

    @Override
    public View getCustomView() {
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            // Returns null when no view was set or when the weakly held view has been collected.
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call, using the context view's context rather than
        // themedContext.
        return new CompatMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Every invalidate asks the callback to prepare the same menu object again.
        this.callback.onPrepare(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.H;
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // String resources are resolved through themedContext, and the text then goes to the
        // context view.
        this.contextView.setSubtitle(this.themedContext.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(int resId) {
        this.contextView.setTitle(this.themedContext.getString(resId));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // The hint is kept in the base class field and also pushed to the context view.
        this.titleOptionalHint = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}

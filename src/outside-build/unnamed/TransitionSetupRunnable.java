/*
 * A deferred step of fragment transition setup that acts on the values captured in the
 * constructor. When a transition exists, o receives it with the container view, and the views
 * returned by androidx.fragment.app.y.h are appended to sharedElementsIn. Then, if lastInViews
 * exists and there is a shared-element transition, p receives that transition, lastInViews and a
 * list holding only the container. Finally lastInViews is reduced to just the container.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class TransitionSetupRunnable implements Runnable {
    public final View containerView;
    public final Fragment fragment;
    public final ArrayList firstOutViews;
    public final ArrayList lastInViews;
    public final ArrayList sharedElementsIn;
    public final Object sharedElementTransition;
    public final Object transition;
    public final j40 transitionImpl;

    public TransitionSetupRunnable(Object transition, j40 transitionImpl, View containerView, Fragment fragment, ArrayList firstOutViews, ArrayList sharedElementsIn, ArrayList lastInViews, Object sharedElementTransition) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.containerView = containerView;
        this.fragment = fragment;
        this.firstOutViews = firstOutViews;
        this.sharedElementsIn = sharedElementsIn;
        this.lastInViews = lastInViews;
        this.sharedElementTransition = sharedElementTransition;
    }

    @Override
    public void run() {
        Object transition = this.transition;
        if (transition != null) {
            this.transitionImpl.o(transition, this.containerView);
            ArrayList views = androidx.fragment.app.y.h(this.transitionImpl, this.transition, this.fragment, this.firstOutViews, this.containerView);
            // Appends to the caller's own list, so the creator of this runnable sees the added
            // views.
            this.sharedElementsIn.addAll(views);
        }
        if (this.lastInViews != null) {
            if (this.sharedElementTransition != null) {
                // Built as a separate list so that clearing lastInViews next does not affect what
                // p was given.
                ArrayList containerOnly = new ArrayList();
                containerOnly.add(this.containerView);
                this.transitionImpl.p(this.sharedElementTransition, this.lastInViews, containerOnly);
            }
            // Afterwards lastInViews holds exactly one entry, the container view; e.g. [a, b]
            // becomes [container].
            this.lastInViews.clear();
            this.lastInViews.add(this.containerView);
        }
    }
}

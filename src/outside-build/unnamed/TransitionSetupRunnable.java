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

    public TransitionSetupRunnable(Object obj, j40 impl, View view, Fragment fragment2, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, Object obj2) {
        this.transition = obj;
        this.transitionImpl = impl;
        this.containerView = view;
        this.fragment = fragment2;
        this.firstOutViews = arrayList;
        this.sharedElementsIn = arrayList2;
        this.lastInViews = arrayList3;
        this.sharedElementTransition = obj2;
    }

    @Override
    public void run() {
        Object obj = this.transition;
        if (obj != null) {
            // Only with a transition: targets are set on the container, and the views returned by
            // y.h are added to sharedElementsIn.
            this.transitionImpl.o(obj, this.containerView);
            ArrayList views = androidx.fragment.app.y.h(this.transitionImpl, this.transition, this.fragment, this.firstOutViews, this.containerView);
            this.sharedElementsIn.addAll(views);
        }
        // This part runs even when transition is null.
        if (this.lastInViews != null) {
            if (this.sharedElementTransition != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(this.containerView);
                // The container goes in as a one-item list alongside lastInViews.
                this.transitionImpl.p(this.sharedElementTransition, this.lastInViews, arrayList);
            }
            // Afterwards lastInViews holds only the container view, whatever it held before.
            this.lastInViews.clear();
            this.lastInViews.add(this.containerView);
        }
    }
}

/*
 * Groups child transitions into one: settings, targets, value capture, pause, resume and cancel
 * are forwarded to each child, and start runs the children all at once or one after another,
 * depending on playTogether. Property setters record a bit in flags so addTransition can give
 * later children the same settings. A ChildListener shared by one run's children fires the set's
 * own start on the first child start and its end when mCurrentListeners reaches zero.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    /**
     * List order is the play order when playTogether is false, and in that mode only the first
     * entry receives the set's start delay.
     */
    public ArrayList<Transition> transitions = new ArrayList<>();
    /**
     * True plays all children at once; false plays them in list order. Changed through
     * setOrdering.
     */
    public boolean playTogether = true;
    /**
     * Set on the first child start of a run and cleared when the last child ends, so notifyStart
     * fires once per run.
     */
    public boolean mStarted = false;
    /**
     * Children of the current run that have not ended yet; start sets it to the child count.
     */
    public int mCurrentListeners;
    // Bits: 1 interpolator, 2 propagation, 4 path motion, 8 epicenter callback
    public int flags = 0;
    public TransitionPropagation propagation;

    /**
     * One instance is added to every child in start, and all of them report into the same set.
     */
    public static class ChildListener extends TransitionListenerAdapter {
        public TransitionSet set;

        public ChildListener(TransitionSet transitionSet) {
            this.set = transitionSet;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            if (!this.set.mStarted) {
                this.set.notifyStart();
                this.set.mStarted = true;
            }
        }

        /**
         * With three children the count goes 3, 2, 1, 0 and notifyEnd fires only on the last end.
         * The listener then removes itself from the ended child; start adds a fresh one on each
         * run, and a leftover one would make a rerun count that child twice.
         */
        @Override
        public void onTransitionEnd(Transition transition) {
            TransitionSet transitionSet = this.set;
            int remaining = transitionSet.mCurrentListeners - 1;
            transitionSet.mCurrentListeners = remaining;
            if (remaining == 0) {
                transitionSet.mStarted = false;
                transitionSet.notifyEnd();
            }
            transition.removeListener(this);
        }
    }

    /**
     * The duration is stored even when negative, but only values of 0 or more are pushed to the
     * children; setDuration(-1) leaves each child's own duration.
     */
    @Override
    public Transition setDuration(long ms) {
        this.duration = ms;
        if (ms >= 0) {
            ArrayList<Transition> arrayList = transitions;
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i = i + 1) {
                    transitions.get(i).setDuration(ms);
                }
            }
        }
        return this;
    }

    /**
     * A late child inherits what was already set: the duration when it is 0 or more, and each
     * property whose flags bit is on. After setInterpolator, for example, flags has bit 1, so
     * every later addTransition passes that interpolator too. The child's parent becomes this set.
     */
    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        if (this.duration >= 0) {
            transition.setDuration(this.duration);
        }
        if ((1 & this.flags) != 0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((2 & this.flags) != 0) {
            transition.setPropagation(this.propagation);
        }
        if ((4 & this.flags) != 0) {
            transition.setPathMotion(this.pathMotion);
        }
        if ((this.flags & 8) != 0) {
            transition.setEpicenterCallback(this.epicenterCallback);
        }
        return this;
    }

    @Override
    public void setEpicenterCallback(Transition.EpicenterCallback callback) {
        epicenterCallback = callback;
        flags |= 8;
        int size = transitions.size();
        for (int i = 0; i < size; i = i + 1) {
            transitions.get(i).setEpicenterCallback(callback);
        }
    }

    @Override
    public Transition setInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        ArrayList<Transition> arrayList = transitions;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i = i + 1) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Only 0 (together) and 1 (in sequence) are accepted; any other value throws
     * AndroidRuntimeException with the value in the message.
     */
    public TransitionSet setOrdering(int ordering) {
        switch (ordering) {
            case 0:
                playTogether = true;
                break;
            case 1:
                playTogether = false;
                break;
            default:
                throw new AndroidRuntimeException(TextConcat.of("Invalid parameter for TransitionSet ordering: ",
                        ordering));
        }
        return this;
    }

    /**
     * A null argument is kept on the set as DEFAULT_PATH_MOTION, and bit 4 lets later children
     * inherit the setting.
     */
    @Override
    public void setPathMotion(PathMotion pathMotion) {
        if (pathMotion == null) {
            this.pathMotion = DEFAULT_PATH_MOTION;
        } else {
            this.pathMotion = pathMotion;
        }
        flags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); i++) {
                this.transitions.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public void setPropagation(TransitionPropagation transitionPropagation) {
        this.propagation = transitionPropagation;
        flags |= 2;
        int size = transitions.size();
        for (int i = 0; i < size; i = i + 1) {
            transitions.get(i).setPropagation(transitionPropagation);
        }
    }

    /**
     * Only stored here; createAnimators adds it to the children's delays.
     */
    @Override
    public Transition setStartDelay(long ms) {
        this.startDelay = ms;
        return this;
    }

    /**
     * Each child's description follows on a new line indented two spaces deeper than the set's, so
     * nested sets indent further at each level.
     */
    @Override
    public String toString2(String indent) {
        String result = super.toString2(indent);
        for (int i = 0; i < transitions.size(); i = i + 1) {
            result = StringBuilders.withNewline(result, "\n").append(
                    transitions.get(i).toString2(indent + "  ")).toString();
        }
        return result;
    }

    public TransitionSet addListenerFluent(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    public Transition getTransitionAt(int index) {
        if (index < 0 || index >= transitions.size()) {
            return null;
        }
        return transitions.get(index);
    }

    @Override
    public Transition addListener(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public Transition addTarget(View target) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(target);
        }
        targets.add(target);
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i = i + 1) {
            transitions.get(i).cancel();
        }
    }

    /**
     * The set checks its own targets first; each child that also accepts the view captures into
     * the same TransitionValues and is added to its targetedTransitions. captureEndValues follows
     * the same steps.
     */
    @Override
    public void captureStartValues(TransitionValues values) {
        if (isValidTarget(values.view)) {
            for (Transition transition : transitions) {
                if (transition.isValidTarget(values.view)) {
                    transition.captureStartValues(values);
                    values.targetedTransitions.add(transition);
                }
            }
        }
    }

    /**
     * Unlike start and end capture, every child is asked here with no target check.
     */
    @Override
    public void capturePropagationValues(TransitionValues values) {
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            transitions.get(i).capturePropagationValues(values);
        }
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        if (isValidTarget(values.view)) {
            for (Transition transition : transitions) {
                if (transition.isValidTarget(values.view)) {
                    transition.captureEndValues(values);
                    values.targetedTransitions.add(transition);
                }
            }
        }
    }

    /**
     * super.clone copies the list reference, so a new list is filled with a clone of each child
     * whose parent is the copy; without this both sets would share the same children.
     */
    @Override
    public Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList<>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition transitionClone = transitions.get(i).clone();
            clone.transitions.add(transitionClone);
            transitionClone.parent = clone;
        }
        return clone;
    }

    /**
     * The set's start delay is added to the children before they create animators. With a set
     * delay of 100 and playTogether true, a child with delay 50 gets 150 and one with 0 gets 100;
     * in sequence only the first child is shifted. A set delay of 0 or less changes nothing.
     */
    @Override
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
                                TransitionValuesMaps endValues, ArrayList<TransitionValues>
                                        startValuesList, ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition transition = transitions.get(i);
            if (startDelay > 0 && (playTogether || i == 0)) {
                long delay = transition.startDelay;
                if (delay > 0) {
                    transition.setStartDelay(delay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public Transition removeListener(TransitionListener transitionlistener) {
        super.removeListener(transitionlistener);
        return this;
    }

    @Override
    public Transition removeTarget(View view) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTarget(view);
        }
        targets.remove(view);
        return this;
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            transitions.get(i).resume(sceneRoot);
        }
    }

    /**
     * An empty set reports start and end at once and does nothing else. Otherwise the shared
     * listener is attached and the count set before any child starts, so the first child start
     * already finds them in place.
     */
    @Override
    public void start() {
        if (transitions.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        ChildListener childListener = new ChildListener(this);
        for (Transition transition : transitions) {
            transition.addListener(childListener);
        }
        mCurrentListeners = transitions.size();
        if (playTogether) {
            for (Transition transition : transitions) {
                transition.start();
            }
        } else {
            // Chain the children so each one starts when the previous one ends
            for (int i = 1; i < transitions.size(); i++) {
                Transition previousTransition = transitions.get(i - 1);
                Transition nextTransition = transitions.get(i);
                previousTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // Starting the next child when this one ends chains them; the adapter
                        // removes itself so it fires only once.
                        nextTransition.start();
                        transition.removeListener(this);
                    }
                });
            }
            Transition firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.start();
            }
        }
    }
}

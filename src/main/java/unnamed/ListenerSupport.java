/*
 * A listener registry meant for use from several threads: the set is synchronized, and a listener
 * added twice is stored once.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Keeps a set of listeners and hands each of them an event. */
public class ListenerSupport<T> implements ListenerHost<T> {
    /**
     * A HashSet keeps each listener once and in no fixed order, so the order of dispatch is not
     * specified.
     */
    private final Set<T> listeners = Collections.synchronizedSet(new HashSet<T>());

    @Override
    public void addListener(T listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(T listener) {
        listeners.remove(listener);
    }

    public Set<T> getListeners() {
        // Returns the live synchronized set itself, not a copy.
        return listeners;
    }

    /** The event runs on a copy, so a listener may remove itself while it is told. */
    public void dispatch(Function1<? super T, ?> event) {
        for (T listener : new HashSet<>(listeners)) {
            event.invoke(listener);
        }
    }
}

/*
 * Exposes gj0's elements as a Collection view. contains and remove locate an element by index with
 * backing.h, where a negative index means absent. remove deletes by that index through backing.k,
 * and size reads backing.w. remove, removeAll and retainAll call backing.c first, while clear
 * passes straight to the backing.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * Delegates to the backing {@link gj0}; adding elements is not supported.
 *
 */
public final class MapKeyCollection extends AbstractCollection {
    public final gj0 backing;

    public MapKeyCollection(gj0 backing) {
        this.backing = backing;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        nq5.f(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override public void clear() {
        this.backing.clear();
    }

    @Override public boolean contains(Object element) {
        return this.backing.h(element) >= 0;
    }

    @Override public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override public Iterator iterator() {
        gj0 backing = this.backing;
        Objects.requireNonNull(backing);
        return new gj0.e<>(backing);
    }

    @Override public boolean remove(Object element) {
        this.backing.c();
        int i = this.backing.h(element);
        if (i < 0) {
            return false;
        }
        this.backing.k(i);
        return true;
    }

    @Override public boolean removeAll(Collection elements) {
        nq5.f(elements, "elements");
        this.backing.c();
        // AbstractCollection's removeAll and retainAll walk iterator() and remove through it, so
        // they act on the backing through gj0.e.
        return super.removeAll(elements);
    }

    @Override public boolean retainAll(Collection elements) {
        nq5.f(elements, "elements");
        this.backing.c();
        return super.retainAll(elements);
    }

    @Override public final int size() {
        return backing.w;
    }
}

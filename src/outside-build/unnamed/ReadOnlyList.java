/*
 * List wrapper whose every operation forwards to a Collections.unmodifiableList view. Reads go to
 * the wrapped list. Writes through this wrapper, its iterators or its sub-lists are refused, while
 * changes made directly to the original list stay visible. It also declares RandomAccess.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Delegates every call to an unmodifiable view of the given list, so mutators throw
 * UnsupportedOperationException.
 */
public final class ReadOnlyList<E> implements List<E>, RandomAccess {
    /**
     * A view, not a copy: later changes to the list given to the constructor show up through every
     * read method.
     */
    public final List<E> items;

    public ReadOnlyList(List<E> list) {
        // The wrapped view is made once here, and every method below forwards to it.
        this.items = Collections.unmodifiableList(list);
    }

    @Override
    public void add(int index, E element) {
        // Forwarded like every other mutator, so it throws before any change is made.
        this.items.add(index, element);
    }

    @Override
    public boolean add(E element) {
        return this.items.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        return this.items.addAll(index, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return this.items.addAll(collection);
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.items.contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.items.containsAll(collection);
    }

    @Override
    public boolean equals(Object obj) {
        // The comparison is by elements, so this equals any List holding the same elements in the
        // same order, wrapped or not.
        return this.items.equals(obj);
    }

    @Override
    public E get(int index) {
        return this.items.get(index);
    }

    @Override
    public int hashCode() {
        // Matches the List hash rules, so it stays consistent with equals above.
        return this.items.hashCode();
    }

    @Override
    public int indexOf(Object obj) {
        return this.items.indexOf(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // The iterators come from the unmodifiable view, so their remove, set and add methods are
        // refused as well.
        return this.items.iterator();
    }

    @Override
    public int lastIndexOf(Object obj) {
        return this.items.lastIndexOf(obj);
    }

    @Override
    public ListIterator<E> listIterator() {
        return this.items.listIterator();
    }

    @Override
    public E remove(int index) {
        return this.items.remove(index);
    }

    @Override
    public boolean remove(Object obj) {
        return this.items.remove(obj);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return this.items.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return this.items.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        return this.items.set(index, element);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // The sub-list is also unmodifiable, and it tracks the same range of the original list.
        return this.items.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return this.items.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return this.items.toArray(a);
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return this.items.listIterator(index);
    }
}

/*
 * Read-only list view over a RawStringList: size, raw and underlying-element access go to the
 * delegate, iterators are built over this view, and getUnmodifiableView returns this object.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList implements RandomAccess, RawStringList {
    public final RawStringList delegate;

    public ReadOnlyStringList(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        return this;
    }

    @Override
    public final void add(ByteSequence element) {
        // The inherited AbstractList add, set and remove also throw UnsupportedOperationException,
        // since they are not overridden.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Iterator<String> iterator() {
        return new LazyStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new LazyStringListIterator(this, index);
    }

    @Override
    public final Object get(int index) {
        // The delegate must also be an IndexedStringList, or this cast throws ClassCastException.
        return ((IndexedStringList)delegate).get(index);
    }
}

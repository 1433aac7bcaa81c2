/*
 * Array-backed binary min-heap of scheduled tasks in which every node stores its own slot index
 * and a back-reference to the heap, so a task can be removed from the middle by index. offer
 * appends a node and sifts it up. removeAt moves the last node into the freed slot and sifts it.
 * swap keeps each node's stored index in step with the array. Only poll takes the heap's monitor.
 */
package unnamed;

import java.util.Arrays;

public class PriorityHeap<T extends CallbackHolder & Comparable<? super T>> {
    /**
     * Count of live nodes; slots from _size to the end of the array are null.
     */
    private volatile int _size = 0;
    public T[] heap;

    public final void offer(T node) {
        // Every offered node must be an EventLoopBase.ScheduledTask, or this cast throws
        // ClassCastException.
        EventLoopBase.ScheduledTask task = (EventLoopBase.ScheduledTask) node;
        task.setHeap(this);
        T[] a = heap;
        if (a == null) {
            // The array starts at four slots and doubles when full: 4, 8, 16.
            a = (T[]) new CallbackHolder[4];
            heap = a;
        } else {
            if (this._size >= a.length) {
                Object[] copy = Arrays.copyOf(a, this._size * 2);
                NullChecks.checkNotNullValue(copy, "java.util.Arrays.copyOf(this, newSize)");
                a = (T[]) ((CallbackHolder[]) copy);
                heap = a;
            }
        }
        int i = this._size;
        this._size = i + 1;
        a[i] = node;
        task.index = i;
        siftUp(i);
    }

    public final T peek() {
        T[] a = heap;
        // Null before the first offer, and also once the last node has been removed, since its
        // slot is cleared.
        return a != null ? a[0] : null;
    }

    /**
     * Checks if the heap is empty.
     *
     * @return `true` if the heap is empty, otherwise returns `false`.
     */
    public final boolean isEmpty() {
        return this._size == 0;
    }

    public final T removeAt(int index) {
        T[] a = heap;
        NullChecks.checkNotNull(a);
        this._size --;
        // The last node takes the freed slot and moves up if it is smaller than its parent, else down.
        siftDown:
        {
            // When index is the last slot, nothing moves and that node is simply returned.
            // Example: [1,3,2,7,4], removeAt(1): size becomes 4 and the swap gives [1,4,2,7,3]; 4
            // is not below its parent 1, and its only child 7 is not smaller, so 3 is returned
            // from slot 4.
            if (index < this._size) {
                swap(index, this._size);
                int parent = (index - 1) / 2;
                if (index > 0) {
                    T node = a[index];
                    NullChecks.checkNotNull(node);
                    T parentNode = a[parent];
                    NullChecks.checkNotNull(parentNode);
                    if (node.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break siftDown;
                    }
                }
                while (true) {
                    int child = index * 2 + 1;
                    if (child >= this._size) {
                        break;
                    }
                    T[] h = heap;
                    NullChecks.checkNotNull(h);
                    int rightChild = child + 1;
                    if (rightChild < this._size) {
                        T rightNode = h[rightChild];
                        NullChecks.checkNotNull(rightNode);
                        T leftNode = h[child];
                        NullChecks.checkNotNull(leftNode);
                        // Picks the smaller child, so the parent stays no greater than either
                        // child.
                        if (rightNode.compareTo(leftNode) < 0) {
                            child = rightChild;
                        }
                    }
                    T current = h[index];
                    NullChecks.checkNotNull(current);
                    T childNode = h[child];
                    NullChecks.checkNotNull(childNode);
                    if (current.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }

        T removed = a[this._size];
        NullChecks.checkNotNull(removed);
        // Detaches the node so it no longer claims a heap or a slot.
        removed.setHeap(null);
        removed.setIndex(-1);
        a[this._size] = null;
        return removed;
    }

    public final T poll() {
        synchronized(this) {
            return _size > 0 ? removeAt(0) : null;
        }
    }

    public final void siftUp(int idx) {
        while (idx > 0) {
            T[] h = heap;
            NullChecks.checkNotNull(h);
            int parent = (idx - 1) / 2;
            T parentNode = h[parent];
            NullChecks.checkNotNull(parentNode);
            T childNode = h[idx];
            NullChecks.checkNotNull(childNode);
            // Equal keys stop the climb, so a new node never passes an equal parent.
            if (parentNode.compareTo(childNode) <= 0) {
                break;
            }
            swap(idx, parent);
            idx = parent;
        }
    }

    public final void swap(int i, int j) {
        T[] h = heap;
        NullChecks.checkNotNull(h);
        T jItem = h[j];
        NullChecks.checkNotNull(jItem);
        T iItem = h[i];
        NullChecks.checkNotNull(iItem);
        h[i] = jItem;
        h[j] = iItem;
        // Both stored indices are updated, so removeAt can rely on the index a node reports.
        jItem.setIndex(i);
        iItem.setIndex(j);
    }
}

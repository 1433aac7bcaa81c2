/*
 * Growable list of primitive ints backed by an int array whose first size slots hold elements and
 * the rest is spare capacity. The boxed List methods unbox or box at the edges, while addInt and
 * getInt work on raw ints. Every mutator calls ensureMutable before changing anything; EMPTY is a
 * shared zero-length instance marked immutable. addAll and equals take a fast path for another
 * IntArrayList, working on its raw array; other collections go to the superclass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayList extends ProtoListBase
    implements RandomAccess, ResizableList, PrimitiveList
{

    /**
     * Shared empty list whose isMutable flag is cleared in the static block.
     */
    public static final IntArrayList EMPTY;
    /**
     * Slots from size to array.length - 1 are spare capacity and are ignored by equals, hashCode
     * and indexOf.
     */
    public int array[];
    public int size;

    @Override
    public final void add(int index, Object element)
    {
        // A null or non-Integer element fails at this cast or unboxing, before any state changes.
        int value = ((Integer)element).intValue();
        ensureMutable();
        // index == size is allowed here, meaning append, whereas ensureIndex rejects it.
        if (index < 0 || index > size)
        {
            throw new IndexOutOfBoundsException(outOfBoundsMsg(index));
        }
        // With room left, the tail from index shifts one slot right in place; e.g. inserting 9 at
        // 1 into [4, 5, 6] gives [4, 9, 5, 6].
        if (size < array.length)
        {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else
        {
            // When full, elements are copied into a larger array in two pieces around index, which
            // leaves slot index open.
            int grown[] = new int[Capacity.grow(size, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, index);
            System.arraycopy(array, index, grown, index + 1, size - index);
            array = grown;
        }
        array[index] = value;
        size = size + 1;
        modCount = modCount + 1;
    }

    @Override
    public final boolean add(Object obj)
    {
        // Delegates to addInt, so boxed appends share its growth path.
        addInt(((Integer)obj).intValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection)
    {
        ensureMutable();
        Charset charset = ProtoInternals.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof IntArrayList))
        {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList)collection;
        if (other.size != 0)
        {
            // Written as MAX_VALUE - size >= other.size so the test itself cannot overflow; a
            // combined size beyond Integer.MAX_VALUE throws OutOfMemoryError.
            if (Integer.MAX_VALUE - size >= other.size)
            {
                int newSize = size + other.size;
                if (newSize > array.length)
                {
                    // Growth here is to exactly the combined size; e.g. size 8 in a 10-slot array
                    // plus 5 elements gives a 13-slot array.
                    array = Arrays.copyOf(array, newSize);
                }
                System.arraycopy(other.array, 0, array, size, other.size);
                size = newSize;
                modCount = modCount + 1;
                return true;
            } else
            {
                throw new OutOfMemoryError();
            }
        } else
        {
            // An empty IntArrayList adds nothing and returns false with modCount unchanged.
            return false;
        }
    }

    @Override
    public final boolean contains(Object obj)
    {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof IntArrayList))
        {
            // Other list types are compared by the superclass; two IntArrayLists compare only
            // their first size values.
            return super.equals(obj);
        }
        if (size != ((IntArrayList) (obj)).size)
        {
            return false;
        }
        // obj is reused to hold the other list's backing array.
        obj = ((IntArrayList) (obj)).array;
        for (int i = 0; i < size; i++)
        {
            if (array[i] != ((int []) (obj))[i])
            {
                return false;
            }
        }

        return true;
    }

    public final void ensureIndex(int index)
    {
        if (index < 0 || index >= size)
        {
            throw new IndexOutOfBoundsException(outOfBoundsMsg(index));
        } else
        {
            return;
        }
    }

    @Override
    public final Object get(int index)
    {
        ensureIndex(index);
        return Integer.valueOf(array[index]);
    }

    public final int getInt(int index)
    {
        ensureIndex(index);
        return array[index];
    }

    @Override
    public final int hashCode()
    {
        int hash = 1;
        for (int index = 0; index < size; index++)
        {
            // Same rolling formula as List.hashCode over Integer hashes, so this list hashes like
            // an equal list of Integers; e.g. [1, 2] gives (1*31+1)*31+2 = 994.
            hash = hash * 31 + array[index];
        }

        return hash;
    }

    @Override
    public final int indexOf(Object obj)
    {
        // A non-Integer, null included, is never found, so contains returns false for it.
        if (!(obj instanceof Integer))
        {
            return -1;
        }
        int value = ((Integer)obj).intValue();
        int count = size;
        for (int i = 0; i < count; i++)
        {
            if (array[i] == value)
            {
                return i;
            }
        }

        return -1;
    }

    public final void addInt(int value)
    {
        ensureMutable();
        int count = size;
        int current[] = array;
        // A full array is replaced by a larger one sized by Capacity.grow before the append.
        if (count == current.length)
        {
            int grown[] = new int[Capacity.grow(count, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, count);
            array = grown;
        }
        array[size++] = value;
    }

    @Override
    public final Object remove(int index)
    {
        ensureMutable();
        ensureIndex(index);
        int elements[] = array;
        int removed = elements[index];
        // Removing the last element needs no shift.
        if (index < size - 1)
        {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size = size - 1;
        modCount = modCount + 1;
        return Integer.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex)
    {
        ensureMutable();
        // Requires fromIndex <= toIndex; elements from toIndex on slide down to fromIndex, e.g.
        // removeRange(1, 3) on [1, 2, 3, 4, 5] leaves [1, 4, 5].
        if (toIndex < fromIndex)
        {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        } else
        {
            int elements[] = array;
            System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
            size = size - (toIndex - fromIndex);
            modCount = modCount + 1;
            return;
        }
    }

    @Override
    public final Object set(int index, Object element)
    {
        int value = ((Integer)element).intValue();
        ensureMutable();
        ensureIndex(index);
        int elements[] = array;
        int previous = elements[index];
        elements[index] = value;
        // The size does not change, and modCount is left as it was.
        return Integer.valueOf(previous);
    }

    @Override
    public final int size()
    {
        return size;
    }

    public IntArrayList()
    {
        // Starts with ten slots of capacity and no elements.
        this(new int[10], 0);
    }

    /**
     * Uses the given array as backing storage; count must not exceed its length.
     */
    public IntArrayList(int elements[], int count)
    {
        // The array is stored, not copied, so later writes through the list land in the caller's
        // array.
        array = elements;
        size = count;
    }

    public final String outOfBoundsMsg(int index)
    {
        // Builds the exception text from "Index:", the index, ", Size:" and the current size.
        return MessageFormatter.join(35, "Index:", index, ", Size:", size);
    }

    @Override
    public final ResizableList copyWithCapacity(int capacity)
    {
        // A capacity below size is rejected since the copy would drop elements; a larger one pads
        // with zeros as spare capacity, e.g. size 3 and capacity 8 copies 3 values into an 8-slot
        // array.
        if (capacity < size)
        {
            throw new IllegalArgumentException();
        } else
        {
            return new IntArrayList(Arrays.copyOf(array, capacity), size);
        }
    }

    static 
    {
        EMPTY = new IntArrayList(new int[0], 0);
        // isMutable is cleared after construction, so only this shared instance is frozen while
        // the constructor still builds mutable lists.
        EMPTY.isMutable = false;
    }
}

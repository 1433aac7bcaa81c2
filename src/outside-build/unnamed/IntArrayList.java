package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Growable list of primitive ints. Only array[0, size) holds elements; the slots past size are
 * spare capacity.
 */
public final class IntArrayList extends ProtoListBase
    implements RandomAccess, ResizableList, PrimitiveList
{

    /**
     * Frozen in the static block. Every mutator calls ensureMutable first, so writes to EMPTY are
     * refused there.
     */
    public static final IntArrayList EMPTY;
    public int array[];
    public int size;

    @Override
    public final void add(int i, Object obj)
    {
        int j = ((Integer)obj).intValue();
        ensureMutable();
        // i == size is allowed here, meaning append, whereas ensureIndex rejects it.
        if (i < 0 || i > size)
        {
            throw new IndexOutOfBoundsException(outOfBoundsMsg(i));
        }
        if (size < array.length)
        {
            System.arraycopy(array, i, array, i + 1, size - i);
        } else
        {
            // When full, elements are copied into a larger array in two pieces around i, which
            // leaves slot i open.
            int ai[] = new int[Capacity.grow(size, 3, 2, 1)];
            System.arraycopy(array, 0, ai, 0, i);
            System.arraycopy(array, i, ai, i + 1, size - i);
            array = ai;
        }
        array[i] = j;
        size = size + 1;
        modCount = modCount + 1;
    }

    @Override
    public final boolean add(Object obj)
    {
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
            // Any other collection falls back to the base class's per-element add.
            return super.addAll(collection);
        }
        IntArrayList intarraylist = (IntArrayList)collection;
        if (intarraylist.size != 0)
        {
            // Guards the combined size against int overflow. For example, size 2147483640 plus 20
            // would wrap negative, so this throws OutOfMemoryError instead.
            if (Integer.MAX_VALUE - size >= intarraylist.size)
            {
                int i = size + intarraylist.size;
                if (i > array.length)
                {
                    // Grows to exactly the needed length, with no spare room.
                    array = Arrays.copyOf(array, i);
                }
                System.arraycopy(intarraylist.array, 0, array, size, intarraylist.size);
                size = i;
                modCount = modCount + 1;
                return true;
            } else
            {
                throw new OutOfMemoryError();
            }
        } else
        {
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
        // Lists of other types are compared by the base class's element-wise equality.
        if (!(obj instanceof IntArrayList))
        {
            return super.equals(obj);
        }
        obj = (IntArrayList)obj;
        if (size != ((IntArrayList) (obj)).size)
        {
            return false;
        }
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

    public final void ensureIndex(int i)
    {
        if (i < 0 || i >= size)
        {
            throw new IndexOutOfBoundsException(outOfBoundsMsg(i));
        } else
        {
            return;
        }
    }

    @Override
    public final Object get(int i)
    {
        ensureIndex(i);
        return Integer.valueOf(array[i]);
    }

    public final int getInt(int i)
    {
        ensureIndex(i);
        return array[i];
    }

    @Override
    public final int hashCode()
    {
        int i = 1;
        for (int j = 0; j < size; j++)
        {
            // Integer.hashCode is the value itself, so this matches List.hashCode for the same
            // elements. For example, [1, 2] gives (31 + 1) * 31 + 2 = 994.
            i = i * 31 + array[j];
        }

        return i;
    }

    @Override
    public final int indexOf(Object obj)
    {
        // null and non-Integer values are never found.
        if (!(obj instanceof Integer))
        {
            return -1;
        }
        int l = ((Integer)obj).intValue();
        int k = size;
        for (int i = 0; i < k; i++)
        {
            if (array[i] == l)
            {
                return i;
            }
        }

        return -1;
    }

    public final void addInt(int i)
    {
        ensureMutable();
        int j = size;
        int ai[] = array;
        if (j == ai.length)
        {
            int ai1[] = new int[Capacity.grow(j, 3, 2, 1)];
            System.arraycopy(ai, 0, ai1, 0, j);
            array = ai1;
        }
        array[size++] = i;
    }

    @Override
    public final Object remove(int i)
    {
        ensureMutable();
        ensureIndex(i);
        int ai[] = array;
        int j = ai[i];
        if (i < size - 1)
        {
            System.arraycopy(ai, i + 1, ai, i, size - i - 1);
        }
        size = size - 1;
        modCount = modCount + 1;
        return Integer.valueOf(j);
    }

    @Override
    public final void removeRange(int i, int j)
    {
        ensureMutable();
        if (j < i)
        {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        } else
        {
            int ai[] = array;
            // Shifts the tail left over the removed span. For example, with size 5, removeRange(1,
            // 3) moves 2 elements from index 3 to index 1, and size becomes 3.
            System.arraycopy(ai, j, ai, i, size - j);
            size = size - (j - i);
            modCount = modCount + 1;
            return;
        }
    }

    @Override
    public final Object set(int i, Object obj)
    {
        int k = ((Integer)obj).intValue();
        ensureMutable();
        ensureIndex(i);
        int ai[] = array;
        int j = ai[i];
        ai[i] = k;
        return Integer.valueOf(j);
    }

    @Override
    public final int size()
    {
        return size;
    }

    public IntArrayList()
    {
        // Starts with room for 10 before the first growth.
        this(new int[10], 0);
    }

    /**
     * Uses the given array as backing storage; i must not exceed its length.
     */
    public IntArrayList(int ai[], int i)
    {
        array = ai;
        size = i;
    }

    public final String outOfBoundsMsg(int i)
    {
        return MessageFormatter.join(35, "Index:", i, ", Size:", size);
    }

    @Override
    public final ResizableList copyWithCapacity(int i)
    {
        // A capacity below size would drop elements.
        if (i < size)
        {
            throw new IllegalArgumentException();
        } else
        {
            return new IntArrayList(Arrays.copyOf(array, i), size);
        }
    }

    static 
    {
        EMPTY = new IntArrayList(new int[0], 0);
        EMPTY.isMutable = false;
    }
}

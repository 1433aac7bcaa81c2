/*
 * Supplies a new unmodifiable Set on each get call by merging values from individual element
 * providers and from providers of whole collections. get first asks each collection provider once
 * and sums the sizes to pre-size a HashSet. It then adds every individual element and every
 * element of the fetched collections. builder returns a SetProviderBuilder sized with the expected
 * counts of each kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SetProvider2<T> implements ValueSupplier<Set<T>> {
    public static final int EMPTY_COUNT;
    public final List<ElementProvider<T>> individualProviders;
    public final List<ElementProvider<Collection<T>>> collectionProviders;

    static {
        EMPTY_COUNT = 0;
        InstanceFactory.create(Collections.emptySet());
    }

    public SetProvider2(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    public static <T> SetProviderBuilder builder(int individualCount, int collectionCount) {
        return new SetProviderBuilder(individualCount, collectionCount);
    }

    @Override
    public final Set<T> get() {
        int size = this.individualProviders.size();
        ArrayList collections = new ArrayList(this.collectionProviders.size());
        int collectionCount = this.collectionProviders.size();
        // Each collection is fetched once and kept, so the sizing pass and the copying pass see
        // the same contents. For example, 2 individual providers and one collection of 3 give an
        // expected size of 5.
        for (int i = 0; i < collectionCount; i++) {
            Collection<T> collection = this.collectionProviders.get(i).get();
            size += collection.size();
            collections.add(collection);
        }
        HashSet hashSet = new HashSet(CollectionSizes.capacityFor(size));
        int individualCount = this.individualProviders.size();
        for (int i = 0; i < individualCount; i++) {
            T element = this.individualProviders.get(i).get();
            // A null element throws NullPointerException. Duplicates merge, so the set can hold
            // fewer elements than the expected size.
            Objects.requireNonNull(element);
            hashSet.add(element);
        }
        int listCount = collections.size();
        for (int i = 0; i < listCount; i++) {
            for (Object element : (Collection) collections.get(i)) {
                Objects.requireNonNull(element);
                hashSet.add(element);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }
}

/*
 * Works on the list held at a field offset inside a message object. makeImmutable freezes that
 * list, and mergeList appends another message's list at the same offset into it.
 */
package unnamed;

public final class ListFieldSchema extends ListSchemaBase {
    @Override
    public final void makeImmutable(Object message, long offset) {
        ((ProtoList) com.google.android.gms.internal.measurement.t.m(message, offset)).makeImmutable();
    }

    @Override
    public final <E> void mergeList(Object message, Object other, long offset) {
        ProtoList protoList = (ProtoList) com.google.android.gms.internal.measurement.t.m(message, offset);
        ProtoList protoList2 = (ProtoList) com.google.android.gms.internal.measurement.t.m(other, offset);
        int size = protoList.size();
        int size2 = protoList2.size();
        // When either list is empty, the field takes the non-empty one. When both are empty, it
        // takes the other message's list. For example, sizes 0 and 3 keep the second list.
        if (size <= 0 || size2 <= 0) {
            protoList = 0 < size ? protoList : protoList2;
        } else {
            if (!protoList.isModifiable()) {
                // A list that cannot be modified is first copied with room for both. For example,
                // sizes 2 and 3 give a capacity of 5, and addAll follows.
                protoList = protoList.mutableCopyWithCapacity(size + size2);
            }
            protoList.addAll(protoList2);
        }
        com.google.android.gms.internal.measurement.t.c.H(message, offset, protoList);
    }
}

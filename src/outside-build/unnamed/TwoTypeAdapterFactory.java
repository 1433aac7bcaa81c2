/*
 * create compares the requested raw type by identity with both classes, so subclasses and boxed or
 * primitive counterparts do not match and get null.
 */
package unnamed;

/**
 * Returns its adapter for either of two raw types.
 */
public final class TwoTypeAdapterFactory implements TypeAdapterFactory {
    public final Class typeTwo;
    public final Class typeOne;
    public final TypeAdapter adapter;

    public TwoTypeAdapterFactory(Class cls, Class cls2, TypeAdapter typeAdapter) {
        typeOne = cls;
        typeTwo = cls2;
        adapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(JsonParser gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.rawType;
        if (rawType == typeOne || rawType == typeTwo) {
            return adapter;
        }
        return null;
    }

    /**
     * For int.class and Integer.class this gives Factory[type=int+java.lang.Integer,adapter=...],
     * with the adapter's own toString after the equals sign.
     */
    @Override
    public String toString() {
        return TextBuilders.of("Factory[type=").append(typeOne.getName()).append("+").append(typeTwo.getName())
                .append(",adapter=").append(adapter).append("]").toString();
    }
}

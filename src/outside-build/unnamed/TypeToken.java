/*
 * Captures a full generic type at run time, either from the type argument of a subclass or from a
 * Type that is passed in. Both constructors run the type through a.a, take the raw class from a.e
 * and cache the type's hashCode.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final int hash;
    public final Type type;
    public final Class<? super T> rawType;

    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A subclass of TypeToken<List<String>> has a parameterized superclass whose first
        // argument is List<String>; a plain TypeToken instance has Object as its superclass, which
        // is a Class, so it throws.
        if (!(genericSuperclass instanceof Class)) {
            this.type = a.a(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) a.e(this.type);
            this.hash = this.type.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    @Override
    public final boolean equals(Object obj) {
        // Two tokens are equal when a.c accepts their types, whatever their subclasses are.
        return (obj instanceof TypeToken) && a.c(this.type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return a.i(this.type);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = a.a(type);
        this.rawType = (Class<? super T>) a.e(this.type);
        this.hash = this.type.hashCode();
    }
}

package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Holds a canonical {@link Type} together with its raw class. Two tokens are
 * equal when their types are equal.
 *
 * @param <T> The type the token represents
 */
public class TypeToken<T> {
    public final Type type;
    public final Class rawType;
    public final int cachedHash;

    public TypeToken(Type type) {
        // Canonicalizing lets different Type implementations of the same type compare and hash
        // alike; a null type throws NullPointerException here.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        rawType = $Gson$Types.getRawType(this.type);
        cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        // Computed once in the constructor, which holds because the type field is final.
        return cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}

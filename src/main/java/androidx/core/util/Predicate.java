/*
 * Defines a one-argument boolean test with combinators; and/or short-circuit, running the other
 * predicate only when the first result doesn't decide, and both reject a null argument at once.
 */
package androidx.core.util;

import java.util.Objects;

public interface Predicate<T> {
    boolean test(T t);

    default Predicate<T> negate() {
        return t -> !test(t);
    }

    default Predicate<T> and(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> test(t) && other.test(t);
    }

    default Predicate<T> or(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> test(t) || other.test(t);
    }

    static <T> Predicate<T> isEqual(Object targetRef) {
        // A null target matches only null; otherwise the target's own equals decides.
        return targetRef == null ? Objects::isNull : object -> targetRef.equals(object);
    }

    static <T> Predicate<T> not(Predicate<? super T> target) {
        Objects.requireNonNull(target);
        return (Predicate<T>) target.negate();
    }
}

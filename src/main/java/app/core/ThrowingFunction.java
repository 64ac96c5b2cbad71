package app.core;

/**
 * A function from T to R that may throw any Throwable.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    R apply(T t) throws Throwable;
}

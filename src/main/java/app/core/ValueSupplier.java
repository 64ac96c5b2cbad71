package app.core;

/**
 * Supplies a value of the type set upon extension.
 *
 * @param <T> the type of value to supply
 */
@FunctionalInterface
public interface ValueSupplier<T> extends ValueProvider<T> {
    /**
     * Redeclares get from ValueProvider; it is the single abstract method that lambdas implement.
     */
    @Override
    T get();
}

/*
 * Looks up instances by class, either directly, as sets, or wrapped in Provider2 or LazyHolder.
 */
package app.core;

import java.util.Set;

public interface ServiceProvider2 {
    <T> T getInstance(Class<T> type);

    <T> Provider2<Set<T>> getSetProvider(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> Provider2<T> getProvider(Class<T> type);

    <T> LazyHolder<T> getLazy(Class<T> type);
}

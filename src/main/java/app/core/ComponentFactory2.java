/*
 * Builds component definitions that each produce a KeyValue. component wraps a fixed key and value
 * directly, while contextComponent declares a Context dependency and computes the value from that
 * Context through a Provider when the factory runs.
 */
package app.core;

import android.content.Context;

public class ComponentFactory2 {
    public static ComponentDefinition<?> component(String key, String value) {
        return ComponentDefinition.define(KeyValue.of(key, value), KeyValue.class);
    }

    public static ComponentDefinition<?> contextComponent(String key, Provider<Context> provider) {
        return ComponentDefinition.builderFor(KeyValue.class)
                .dependsOn(Dependencies.require(Context.class))
                .factory((dependenciesProvider) ->
                        KeyValue.of(key, provider.provide(dependenciesProvider.get(Context.class)))
                ).build();
    }

    /**
     * Maps the resolved dependency, here a Context, to the string stored under the key.
     */
    public interface Provider<T> {
        String provide(T argument);
    }
}

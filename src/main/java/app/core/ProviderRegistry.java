/*
 * Registry holding a thread-safe map from string keys to RegistryEntry values, empty at creation.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ProviderRegistry implements Registry {

    private final ConcurrentMap<String, RegistryEntry> cache = new ConcurrentHashMap<>();
}

/*
 * Exception reporting a cycle among components. Its message lists the components in the order of
 * the given list, which is also kept in a field.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends DependencyException {
    private final List<Component<?>> dependencies;

    public DependencyCycleException(List<Component<?>> dependencies) {
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.dependencies = dependencies;
    }
}

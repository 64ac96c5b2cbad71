/*
 * Singleton factory whose a method resolves kz7 from the given container and returns it wrapped in
 * a new d6f; INSTANCE is built once, statically.
 */
package app.core;

public final class DependencyFactory implements cv1 {
    public static final DependencyFactory INSTANCE;

    private DependencyFactory() {
    }

    @Override
    public final Object a(xu1 container) {
        return new d6f(container.a(kz7.class));
    }

    static {
        DependencyFactory dependencyFactory = new DependencyFactory();
        INSTANCE = dependencyFactory;
    }
}

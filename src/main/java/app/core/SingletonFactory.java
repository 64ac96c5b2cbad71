/*
 * One shared stateless factory; create ignores the container and returns a new DefaultComponent on
 * each call.
 */
package app.core;

public final class SingletonFactory implements ComponentFactory {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    private SingletonFactory() {
    }

    @Override
    public final Object create(ServiceProvider2 container) {
        return new DefaultComponent();
    }
}

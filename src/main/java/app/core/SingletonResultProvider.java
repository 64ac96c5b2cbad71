/*
 * Eagerly created sole instance of a cv1 implementation. Its a method ignores the scope argument
 * and returns ComponentInstances.create() on every call.
 */
package app.core;

import app.core.cv1;

public final class SingletonResultProvider implements cv1 {

    public static final SingletonResultProvider instance = new SingletonResultProvider();

    private SingletonResultProvider() {}

    @Override
    public final Object a(ServiceProvider2 scope) {
        return ComponentInstances.create();
    }
}

/*
 * Singleton factory that builds an ItemRegistry from the set of ItemRegistry.Item entries the
 * given ServiceProvider2 returns for that class.
 */
package app.core;

import java.util.Set;

public final class SetFactory implements ComponentFactory {

    public static final SetFactory instance =
            new SetFactory();

    private SetFactory() {
    }

    @Override
    public final Object create(ServiceProvider2 provider) {
        Set set = provider.getSet(
                ItemRegistry.Item.class
        );
        return new ItemRegistry(
                set
        );
    }
}

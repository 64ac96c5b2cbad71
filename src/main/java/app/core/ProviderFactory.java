package app.core;

/**
 * Stateless singleton; each call to a builds a new yfa.a.
 */
public final class ProviderFactory implements cv1 {
    public static final ProviderFactory INSTANCE;

    private ProviderFactory() {
    }

    // Builds the registration from the dependency found in the container.
    @Override
    public final Object a(xu1 container) {
        return new yfa.a(rd2.class, container.d(d6f.class));
    }

    static {
        INSTANCE = new ProviderFactory();
    }
}

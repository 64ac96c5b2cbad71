/*
 * Wires an object graph for event transport from a single Android Context, passed in through the
 * nested Builder. The constructor runs initialize, which creates every provider once, in
 * dependency order: clocks, context and executor first, then storage and the event repository,
 * then the renderer, scheduler, uploader and work initializer, and last the transport events that
 * combine them. The two accessors hand out objects from the repository and transport-events
 * providers, and the provider fields are the shared state between initialize and those accessors.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The raw Provider fields and the raw casts of repositoryProvider in initialize are what these
 * suppressions cover.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
final class AppComponent extends RuntimeComponent {

    private Provider<Context> contextProvider;

    private Provider<Executor> executorProvider;

    // Raw-typed provider built from the context and two clock factories; app data is built from
    // it.
    private Provider creationContextProvider;

    private Provider<LoadControl> loadControlProvider;

    private Provider sharedProvider;

    // getTrackSelector also returns what this provider gives, so the repository type also serves
    // as the TrackSelector.
    private Provider<EventRepository> repositoryProvider;

    private Provider<Renderer> rendererProvider;

    private Provider appDataProvider;

    private Provider<EventScheduler> eventSchedulerProvider;

    private Provider<Uploader> uploaderProvider;

    private Provider<WorkInitializer> workInitializerProvider;

    private Provider<TransportEvents> transportEventsProvider;

    // Only Builder.build calls this, so every instance has its providers set up before any
    // accessor runs.
    private AppComponent(Context contextParam) {

        initialize(contextParam);

    }

    public static RuntimeComponent.ComponentBuilder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Context contextParam) {
        // Each factory gets the current value of the fields it is passed, so a provider must be
        // assigned before any line that uses it; moving a line below its first user would pass
        // null.
        this.executorProvider = ScopedProvider.of(ExecutorFactory.create());
        this.contextProvider = InstanceProvider.create(contextParam);
        this.creationContextProvider = CreationContextFactory.create(contextProvider, EventClockFactory.create(), UptimeClockFactory.create());
        this.appDataProvider = ScopedProvider.of(AppDataFactory.create(contextProvider, creationContextProvider));
        this.sharedProvider = SharedStoreFactory.create(contextProvider, DbNameFactory.create(), SchemaVersionFactory.create());
        this.repositoryProvider = ScopedProvider.of(EventRepositoryFactory.create(EventClockFactory.create(), UptimeClockFactory.create(), StoreConfigFactory.create(), sharedProvider));
        this.loadControlProvider = ProvidesFactory.create(EventClockFactory.create());
        this.rendererProvider = RendererFactory.create(contextProvider, (Provider) repositoryProvider, loadControlProvider, UptimeClockFactory.create());
        // The repository provider fills two dependency slots here, so both receive the same
        // provider.
        this.eventSchedulerProvider = EventSchedulerFactory.create(executorProvider, appDataProvider, rendererProvider, (Provider) repositoryProvider, (Provider) repositoryProvider);
        this.uploaderProvider = RepositoryFactory.create(contextProvider, appDataProvider, (Provider) repositoryProvider, rendererProvider, executorProvider, (Provider) repositoryProvider, EventClockFactory.create());
        this.workInitializerProvider = WorkInitializerFactory.create(executorProvider, (Provider) repositoryProvider, rendererProvider, (Provider) repositoryProvider);
        // Built last because it needs the scheduler, uploader and work initializer providers
        // assigned above.
        this.transportEventsProvider = ScopedProvider.of(TransportEventsFactory.create(EventClockFactory.create(), UptimeClockFactory.create(), (Provider) eventSchedulerProvider, uploaderProvider, workInitializerProvider));
    }

    @Override

    TrackSelector getTrackSelector() {
        return repositoryProvider.get();
    }

    @Override
    TransportEvents getTransportEvents() {
        return transportEventsProvider.get();
    }

    private static final class Builder implements RuntimeComponent.ComponentBuilder {

        private Context context;

        @Override
        public Builder setContext(Context context) {
            this.context = Checks2.checkNotNull(context);
            return this;
        }

        @Override
        public RuntimeComponent build() {
            // setContext must be called before build, because build checks the stored context and
            // hands it to the constructor.
            Checks2.checkBuilderRequirement(context, Context.class);
            return new AppComponent(context);
        }
    }
}

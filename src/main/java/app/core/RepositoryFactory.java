/*
 * Builds a Repository from seven injected providers. The constructor and the static create method
 * only store the providers. Each call to get asks every provider for a value and constructs a new
 * Repository from them, so this class keeps no cached instance.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RepositoryFactory implements ValueSource<Repository> {
  private final Provider<Context> contextProvider;

  private final Provider<BackendRegistry> settingsProvider;

  private final Provider<TrackSelector> apiProvider;

  private final Provider<Renderer> storeProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<TaskQueue> clockProvider;

  private final Provider<TimeSource> loggerProvider;

  public RepositoryFactory(Provider<Context> contextProvider,
      Provider<BackendRegistry> settingsProvider, Provider<TrackSelector> apiProvider,
      Provider<Renderer> storeProvider, Provider<Executor> executorProvider,
      Provider<TaskQueue> clockProvider, Provider<TimeSource> loggerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Repository get() {
    // Argument order must match the Repository constructor: context, settings, api, store,
    // executor, clock, logger, each taken fresh from its provider on this call.
    return new Repository(contextProvider.get(), settingsProvider.get(), apiProvider.get(), storeProvider.get(), executorProvider.get(), clockProvider.get(), loggerProvider.get());
  }

  /**
   * Same result as calling the constructor with the same seven providers.
   */
  public static RepositoryFactory create(Provider<Context> contextProvider,
      Provider<BackendRegistry> settingsProvider, Provider<TrackSelector> apiProvider,
      Provider<Renderer> storeProvider, Provider<Executor> executorProvider,
      Provider<TaskQueue> clockProvider, Provider<TimeSource> loggerProvider) {
    return new RepositoryFactory(contextProvider, settingsProvider, apiProvider, storeProvider, executorProvider, clockProvider, loggerProvider);
  }
}

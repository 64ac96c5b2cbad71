package app.core;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Provides configuration for the background executor used in CameraX.
 *
 * @see Executor
 */
public interface BackgroundExecutorConfig extends ConfigProvider {

    /**
     * Option holding the background executor.
     */
    BaseSettings.Option<Executor> OPTION_BACKGROUND_EXECUTOR =
            BaseSettings.Option.create("camerax.core.thread.backgroundExecutor", Executor.class);

    /**
     * Retrieves the configured background {@link Executor}, or returns {@code valueIfMissing} if
     * none exists.
     */
    @Nullable
    default Executor getBackgroundExecutor(@Nullable Executor valueIfMissing) {
        // Passing null as valueIfMissing makes a null result possible, so such callers must check
        // the returned executor.
        return retrieveOption(OPTION_BACKGROUND_EXECUTOR, valueIfMissing);
    }
}

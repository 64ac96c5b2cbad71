package app.core;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {

    /** Callback registered through {@link #setOnImageAvailableListener}. */
    interface OnImageAvailableListener {

        /**
         * Receives the proxy that has a new image ready, and runs on the executor registered with
         * the listener.
         */
        void onImageAvailable(@NonNull ImageReaderProxy imageReader);
    }

    int c();

    int getWidth();

    int getHeight();

    int f();

    @Nullable
    androidx.camera.core.n g();

    @Nullable
    androidx.camera.core.n b();

    void close();

    /**
     * Sets the listener and the executor that will dispatch its callbacks.
     */
    void setOnImageAvailableListener(
            @NonNull OnImageAvailableListener listener, @NonNull Executor executor);

    /**
     * This may be null, so callers must check it before handing it to a producer.
     */
    @Nullable
    Surface getSurface();

    void d();
}

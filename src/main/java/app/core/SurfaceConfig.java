/*
 * Abstract value pairing an EGLSurface with a width and a height; create builds it as an
 * EglSurfaceImpl from those three values.
 */
package app.core;

import android.opengl.EGLSurface;

import androidx.annotation.NonNull;

public abstract class SurfaceConfig {
    @NonNull
    public static SurfaceConfig create(@NonNull EGLSurface eglSurface, int width, int height) {
        return new EglSurfaceImpl(eglSurface, width, height);
    }

    @NonNull
    public abstract EGLSurface getSurface();

    public abstract int getWidth();

    public abstract int getHeight();
}

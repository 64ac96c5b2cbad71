/*
 * Surface output wrapping a Surface that already exists; the second constructor passes size and
 * rotation to the base class, and surfaceFuture hands back the stored surface through w05.p.
 */
package app.core;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

public final class SurfaceOutputImpl extends SurfaceOutputBase {

    private final Surface surface;

    public SurfaceOutputImpl(@NonNull final Surface surface) {
        this.surface = surface;
    }

    public SurfaceOutputImpl(@NonNull final Surface surface, @NonNull final Size size, final int rotationDegrees) {
        super(size, rotationDegrees);
        this.surface = surface;
    }

    @NonNull
    @Override
    public qb7<Surface> surfaceFuture() {
        return w05.p(surface);
    }

}

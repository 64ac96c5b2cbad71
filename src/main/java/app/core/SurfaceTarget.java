package app.core;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * Describes an output surface with its resolution and rotation; create returns a SurfaceTargetImpl
 * built from the three arguments, so callers use only the abstract getters.
 */
public abstract class SurfaceTarget {

    @NonNull
    public static SurfaceTarget create(@NonNull Surface surface, @NonNull Size size,
            int rotationDegrees) {
        return new SurfaceTargetImpl(surface, size,
                rotationDegrees);
    }

    @NonNull
    public abstract Surface getSurface();

    @NonNull
    public abstract Size getResolution();

    public abstract int getRotation();
}

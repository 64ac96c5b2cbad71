/*
 * Immutable pair of a result code and a non-null Surface, with value equality against any
 * SurfaceRequest.Result.
 */
package app.core;

import android.view.Surface;

import androidx.annotation.NonNull;

final class SurfaceResult
extends SurfaceRequest.Result {
    private final int resultCode;
    private final Surface surface;

    SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        if (surface != null) {
            this.surface = surface;
            return;
        }
        // A null surface is rejected here, so getSurface, equals and hashCode can use the surface
        // without null checks.
        throw new NullPointerException("Null surface");
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    @NonNull
    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares through the getters, so a different Result implementation with the same code
        // and an equal surface counts as equal.
        if (object instanceof SurfaceRequest.Result) {
            SurfaceRequest.Result result = (SurfaceRequest.Result)object;
            if (this.resultCode != result.getResultCode() || !this.surface.equals(result.getSurface())) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int code = this.resultCode;
        // Both fields that equals compares feed the hash, so equal results always get equal
        // hashes.
        return (code ^ 1000003) * 1000003 ^ this.surface.hashCode();
    }

    @Override
    public String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}

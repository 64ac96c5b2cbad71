/*
 * Immutable value holding a camera state's type and an optional error. Equality and hashing depend
 * only on those two values, so it compares equal to any BaseCameraState that carries the same
 * pair.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Default implementation of {@link BaseCameraState}.
 */
final class CameraState extends BaseCameraState {
    private final BaseCameraState.Type type;
    private final BaseCameraState.StateError error;

    /**
     * The type is required and checked right away; the error may be null, meaning the state
     * carries no error.
     */
    CameraState(BaseCameraState.Type type, @Nullable BaseCameraState.StateError error) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.error = error;
    }

    @Override
    @Nullable
    public BaseCameraState.StateError getError() {
        return this.error;
    }

    @Override
    @NonNull
    public BaseCameraState.Type getType() {
        return this.type;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Compares through BaseCameraState's getters, so another implementation with an equal
            // type and error also counts as equal.
            if (o instanceof BaseCameraState) {
                BaseCameraState that = (BaseCameraState)o;
                if (this.type.equals(that.getType())) {
                    if (this.error == null) {
                        if (that.getError() == null) {
                            return true;
                        }
                    } else if (this.error.equals(that.getError())) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public int hashCode() {
        int hashCode = 1;
        // Multiplies by 1000003 before each XOR so type and error land in different bit positions.
        // A null error adds 0, which matches equals treating two null errors as equal.
        hashCode *= 1000003;
        hashCode ^= this.type.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.error == null ? 0 : this.error.hashCode();
        return hashCode;
    }

    public String toString() {
        return "CameraState{type=" + this.type + ", error=" + this.error + "}";
    }
}

/*
 * Immutable pair of an int index and a float scale with value equality, so instances can serve as
 * map keys or set members.
 */
package app.core;

import androidx.annotation.Nullable;

public final class IntFloatPair {
    public final int index;
    public final float scale;

    public IntFloatPair(int index, float scale) {
        this.index = index;
        this.scale = scale;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        IntFloatPair other = (IntFloatPair) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the bit-based hash in hashCode.
        return index == other.index && Float.compare(other.scale, scale) == 0;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + index;
        result = 31 * result + Float.floatToIntBits(scale);
        return result;
    }
}

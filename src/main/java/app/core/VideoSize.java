/*
 * Immutable video dimensions with rotation and pixel aspect ratio, compared by value and converted
 * to and from an Android Bundle. toBundle writes each field under a short key built by keyFor, and
 * CREATOR reads the same keys back, so a round trip gives an equal object. Keys missing from a
 * bundle take the defaults the two-argument constructor uses.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.wg0;

public final class VideoSize implements wg0 {

    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;
    /**
     * ZERO has width and height 0, rotation 0 and ratio 1.0, set through the two-argument
     * constructor.
     */
    public static final VideoSize ZERO = new VideoSize(0, 0);
    public static final wg0.a<VideoSize> CREATOR = bundle -> {
        // Missing keys fall back to 0 for the sizes and the rotation and to 1.0 for the ratio.
        int width = bundle.getInt(keyFor(0), 0);
        int height = bundle.getInt(keyFor(1), 0);
        int unappliedRotationDegrees = bundle.getInt(keyFor(2), 0);
        float pixelWidthHeightRatio = bundle.getFloat(keyFor(3), 1.0F);
        return new VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    };

    public VideoSize(int width, int height) {
        this(width, height, 0, 1.0F);
    }

    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VideoSize)) {
            return false;
        } else {
            VideoSize other = (VideoSize)obj;
            return this.width == other.width && this.height == other.height && this.unappliedRotationDegrees == other.unappliedRotationDegrees && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 7 and folds in each field with multiplier 31, the ratio by its raw float bits.
        // For ZERO: 217, then 6727, then 208537, then 208537 * 31 + 1065353216 = 1072817863.
        byte result = 7;
        int result1 = 31 * result + this.width;
        result1 = 31 * result1 + this.height;
        result1 = 31 * result1 + this.unappliedRotationDegrees;
        result1 = 31 * result1 + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
        return result1;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), this.width);
        bundle.putInt(keyFor(1), this.height);
        bundle.putInt(keyFor(2), this.unappliedRotationDegrees);
        bundle.putFloat(keyFor(3), this.pixelWidthHeightRatio);
        return bundle;
    }

    private static String keyFor(int field) {
        // Keys are the field index written in base 36, so fields 0 to 3 become "0" to "3".
        return Integer.toString(field, 36);
    }
}

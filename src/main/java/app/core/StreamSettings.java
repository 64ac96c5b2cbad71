/*
 * Describes a stream's resolution, frame rate range, dynamic range, resolution selector and
 * mirroring. Values are read through getters and set through a Builder, got from toBuilder or from
 * defaultBuilder. defaultBuilder sets every field except dynamic range, which can stay null. The
 * package-private Builder constructor keeps its implementations inside this package.
 */
package app.core;

import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StreamSettings {
    /**
     * Shared range that defaultBuilder gives every new builder.
     */
    public static final Range<Integer> FRAME_RATE_RANGE = new Range<>(0, 0);

    @NonNull
    public static Builder defaultBuilder(@NonNull Size size) {
        return new StreamSettingsImpl.Builder()
                .setResolution(size)
                .setFrameRateRange(FRAME_RATE_RANGE)
                .setResolutionSelector(ResolutionMode.DEFAULT)
                .setMirrored(false);
    }

    @NonNull
    public abstract Range<Integer> getFrameRateRange();

    @Nullable
    public abstract BaseSettings getDynamicRange();

    @NonNull
    public abstract ResolutionMode getResolutionSelector();

    @NonNull
    public abstract Size getResolution();

    public abstract boolean isMirrored();

    @NonNull
    public abstract Builder toBuilder();

    public static abstract class Builder {
        Builder() {
        }

        @NonNull
        public abstract Builder setFrameRateRange(@NonNull Range<Integer> frameRateRange);

        @NonNull
        public abstract Builder setDynamicRange(@NonNull BaseSettings dynamicRange);

        @NonNull
        public abstract Builder setResolutionSelector(@NonNull ResolutionMode resolutionSelector);

        @NonNull
        public abstract Builder setResolution(@NonNull Size resolution);

        @NonNull
        public abstract Builder setMirrored(boolean isMirrored);

        @NonNull
        public abstract StreamSettings build();
    }
}

package app.core;

import androidx.annotation.Nullable;

import java.util.Objects;

/** Volume information about a device. */
public final class DeviceVolumeInfo {
    /**
     * Type 0 with volumes 0..0 and a null deviceId. Its hashCode is 17 * 31^4 = 15699857.
     */
    public static final DeviceVolumeInfo DEFAULT =
            new DeviceVolumeInfo.Builder(
                    0)
                    .build();

    /** Builder for {@link DeviceVolumeInfo}. */
    public static final class Builder {

        private final int type;
        /**
         * Both volumes default to 0, so a build with neither set passes the min <= max check.
         */
        private int minVolume;
        private int maxVolume;
        @Nullable
        private String deviceId;

        /** Creates a new builder. */
        public Builder(int type) {
            this.type = type;
        }

        /** Builds the {@link DeviceVolumeInfo}; the minimum volume must not exceed the maximum. */
        public DeviceVolumeInfo build() {
            // Checks only at build time, so the setters may be called in any order.
            // setMinVolume(5) alone fails, because the maximum is still 0.
            Assertions.checkArgument(minVolume <= maxVolume);
            return new DeviceVolumeInfo(/* builder= */ this);
        }

        /** Sets the maximum volume of this device. */
        public Builder setMaxVolume(int maxVolume) {
            this.maxVolume = maxVolume;
            return this;
        }

        /**
         * Sets the minimum volume of this device.
         */
        public Builder setMinVolume(int minVolume) {
            this.minVolume = minVolume;
            return this;
        }


    }

    // Keys for the fields
    private static final String FIELD_TYPE = BundleUtils.keyForField(0);
    private static final String FIELD_MIN_VOLUME = BundleUtils.keyForField(1);
    private static final String FIELD_MAX_VOLUME = BundleUtils.keyForField(2);
    private static final String FIELD_DEVICE_ID = BundleUtils.keyForField(3);

    /**
     * The type of playback of this device.
     */
    public final int type;

    /**
     * The currently configured minimum volume for this device.
     */
    public final int minVolume;

    /**
     * The currently configured maximum volume for this device.
     */
    public final int maxVolume;

    /**
     * The identifier of this device.
     */
    @Nullable
    public final String deviceId;


    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceVolumeInfo)) {
            return false;
        }
        DeviceVolumeInfo deviceVolumeInfo = (DeviceVolumeInfo) o;
        // All four fields take part. deviceId is compared null-safely.
        return type == deviceVolumeInfo.type
                && minVolume == deviceVolumeInfo.minVolume
                && maxVolume == deviceVolumeInfo.maxVolume
                && Objects.equals(deviceId, deviceVolumeInfo.deviceId);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + value, with a null deviceId contributing 0.
        int result = 17;
        result = 31 * result + type;
        result = 31 * result + minVolume;
        result = 31 * result + maxVolume;
        result = 31 * result + (deviceId == null ? 0 : deviceId.hashCode());
        return result;
    }

    private DeviceVolumeInfo(DeviceVolumeInfo.Builder builder) {
        this.type = builder.type;
        this.minVolume = builder.minVolume;
        this.maxVolume = builder.maxVolume;
        this.deviceId = builder.deviceId;
    }
}

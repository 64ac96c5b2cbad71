package app.core;

import androidx.annotation.Nullable;

/**
 * Holds the smta capture frame rate and SVC temporal layer count.
 */
public final class CaptureFrameRateConfig implements MediaMetadata.Entry {

    public final int temporalLayerCount;
    public final float captureFrameRate;

    /**
     * Creates an smta config with captureFrameRate frames per second, and a svcTemporalLayerCount
     * temporal layers.
     *
     * @param captureFrameRate     in fps.
     * @param svcTemporalLayerCount temporal layers count.
     */
    public CaptureFrameRateConfig(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CaptureFrameRateConfig that = (CaptureFrameRateConfig) o;
        // Both fields must match exactly; hashCode uses the same two fields, so equal configs hash
        // alike.
        return captureFrameRate == that.captureFrameRate
                && temporalLayerCount == that.temporalLayerCount;
    }

    @Override
    public int hashCode() {
        // Standard 17/31 combination; with a rate hash h and 2 layers the result is 31 * (31 * 17
        // + h) + 2.
        int result = 17;
        result = 31 * result + FloatUtils.hash(captureFrameRate);
        result = 31 * result + temporalLayerCount;
        return result;
    }

    @Override
    public String toString() {
        // Prints temporalLayerCount under the constructor's parameter name, svcTemporalLayerCount.
        return "smta: captureFrameRate="
                + captureFrameRate
                + ", svcTemporalLayerCount="
                + temporalLayerCount;
    }
}

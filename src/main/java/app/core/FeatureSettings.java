/*
 * An immutable value that holds four camera feature choices: camera mode, required maximum bit
 * depth, preview stabilization and Ultra HDR. equals compares against any
 * CameraStreamSupport.FeatureSet through its getters, so another implementation with the same four
 * values counts as equal.
 */
package app.core;

final class FeatureSettings extends CameraStreamSupport.FeatureSet {
    private final int cameraMode;
    private final int requiredMaxBitDepth;
    private final boolean previewStabilizationOn;
    private final boolean ultraHdrOn;

    FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    @Override
    int getCameraMode() {
        return this.cameraMode;
    }

    @Override
    int getRequiredMaxBitDepth() {
        return this.requiredMaxBitDepth;
    }

    @Override
    boolean isPreviewStabilizationOn() {
        return this.previewStabilizationOn;
    }

    @Override
    boolean isUltraHdrOn() {
        return this.ultraHdrOn;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraStreamSupport.FeatureSet) {
            CameraStreamSupport.FeatureSet other = (CameraStreamSupport.FeatureSet) o;
            if (this.cameraMode == other.getCameraMode() && this.requiredMaxBitDepth == other.getRequiredMaxBitDepth() && this.previewStabilizationOn == other.isPreviewStabilizationOn() && this.ultraHdrOn == other.isUltraHdrOn()) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Mixes the fields in declaration order. At each step it XORs in the next field and
        // multiplies by 1000003. Booleans map to 1231 for true and 1237 for false, matching
        // Boolean.hashCode. Integer overflow simply wraps around.
        return ((((((this.cameraMode ^ 1000003) * 1000003) ^ this.requiredMaxBitDepth) * 1000003) ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003) ^ (this.ultraHdrOn ? 1231 : 1237);
    }

    public String toString() {
        return "FeatureSettings{cameraMode=" + cameraMode + ", requiredMaxBitDepth=" + requiredMaxBitDepth + ", previewStabilizationOn=" + previewStabilizationOn + ", ultraHdrOn=" + ultraHdrOn + "}";
    }
}

package app.core;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

/**
 * Class to configure camera2 CaptureRequest.
 */
public class CaptureRequestConfigurer {

    /**
     * Sets CONTROL_ENABLE_ZSL on the given builder, but only if the device has the
     * HDR+ image capture quirk.
     */
    @SuppressLint("NewApi")
    public void applyZslControl(
            int captureMode,
            @NonNull CaptureOptions.Builder builder) {
        // With no quirk instance the builder is left untouched, whatever captureMode is.
        ImageCapturePixelHDRPlusQuirk hdrQuirk = DeviceQuirks.get(
                ImageCapturePixelHDRPlusQuirk.class);
        if (hdrQuirk != null) {
            // Mode 0 sets the option to true and mode 1 to false; any other mode sets nothing.
            if (captureMode == 0) {
                builder.setOption(CaptureRequest.CONTROL_ENABLE_ZSL, true);
            } else if (captureMode == 1) {
                builder.setOption(CaptureRequest.CONTROL_ENABLE_ZSL, false);
            }
        }
    }
}

package app.core;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

import java.util.List;

/**
 * Flash workaround for devices with the {@link TorchIsClosedAfterImageCapturingQuirk}.
 */
public class FlashCaptureWorkaround {
    /**
     * Looked up once, when the instance is created.
     */
    private final boolean hasTorchQuirk = DeviceQuirks.get(
            TorchIsClosedAfterImageCapturingQuirk.class) != null;

    /**
     * Returns a copy of the given capture config with the per-request flash setting set to
     * {@link CaptureRequest#FLASH_MODE_OFF}.
     */
    @NonNull
    public CaptureConfig applyFlashOff(@NonNull CaptureConfig captureConfig) {
        // Only the template type, capture options and implementation options carry over to the
        // copy.
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(captureConfig.getTemplateType());

        for (CaptureOption option : captureConfig.getCaptureOptions()) {
            builder.addCaptureOption(option);
        }

        builder.addImplementationOptions(captureConfig.getImplementationOptions());

        Camera2Config.Builder camera2ConfigBuilder = new Camera2Config.Builder();
        camera2ConfigBuilder.setCaptureRequestOption(CaptureRequest.FLASH_MODE,
                CaptureRequest.FLASH_MODE_OFF);
        // Added after the copied implementation options, and carries only FLASH_MODE set to off.
        builder.addImplementationOptions(camera2ConfigBuilder.build());

        return builder.build();
    }

    /**
     * Returns whether the quirk applies, the torch is in use and one of the requests asks for
     * {@link CaptureRequest#FLASH_MODE_TORCH}.
     */
    public boolean hasTorchRequest(@NonNull List<CaptureRequest> captureRequests,
            boolean isTorchUsed) {
        // Without the quirk or an active torch, no request is scanned. An empty list also gives
        // false.
        if (!hasTorchQuirk || !isTorchUsed) {
            return false;
        }
        for (CaptureRequest captureRequest : captureRequests) {
            // A request may leave FLASH_MODE unset, so the null check guards the unboxing.
            Integer flashMode = captureRequest.get(CaptureRequest.FLASH_MODE);
            if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                return true;
            }
        }

        return false;
    }
}

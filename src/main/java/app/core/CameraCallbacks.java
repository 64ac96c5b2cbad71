/*
 * Static helper that hands a buffer-lost event straight to the given capture callback, passing on
 * the session, request, target surface and frame number unchanged.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * Forwards buffer-lost events to a capture callback.
 */
public class CameraCallbacks {

  public static void dispatchBufferLost(@NonNull CameraCaptureSession.CaptureCallback callback,
                                        @NonNull CameraCaptureSession captureSession,
                                        @NonNull CaptureRequest captureRequest, @NonNull Surface surface,
                                        long timestamp) {
    callback.onCaptureBufferLost(captureSession, captureRequest, surface, timestamp);
  }

}

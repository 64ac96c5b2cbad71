/*
 * Reports whether a camera supports preview video stabilization. It returns false below API 33 and
 * false when no modes are listed, and true only if one of the listed modes is
 * CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

public final class VideoStabilizationSupport {

  public static boolean isVideoStabilizationSupported(@NonNull rr0 chars) {
    // Preview stabilization requires API 33
    if (Build.VERSION.SDK_INT < 33) {
      return false;
    }

    // The available modes are read through chars for the available-stabilization-modes key.
    int[] modes = chars.a(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
    if (modes == null || modes.length == 0) {
      return false;
    }

    for (int mode : modes) {
      // Check if preview stabilization mode is supported
      if (mode == CameraCharacteristics.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION) {
        return true;
      }
    }
    return false;
  }
}

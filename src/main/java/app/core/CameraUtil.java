/*
 * Static helper that closes the given camera device, which must not be null.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

public class CameraUtil {

    public static void closeCamera(@NonNull CameraDevice camera) {
        camera.close();
    }
}

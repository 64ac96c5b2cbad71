/*
 * Receives the events of a capture: its start, success, error and failure results, the captured
 * bitmap, progress and settings changes. It also answers whether a capture is running and stops
 * it.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

interface CaptureCallback {

    void onCaptureStarted();

    void onCaptureSuccess(@NonNull CaptureResult result);

    void onCaptureError(@NonNull CaptureResult result);

    void onCaptureFailed(@NonNull androidx.camera.core.n exception);

    void onImageCaptured(@NonNull Bitmap imageBitmap);

    void onCaptureProcessProgressed(int progress);

    void onSettingsChanged(@NonNull CaptureConfig.CaptureSettings settings);

    boolean isCapturing();

    void stopCapture();
}

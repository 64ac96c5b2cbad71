/*
 * Wraps another CameraControl and forwards each call to it unchanged, returning the delegate's
 * results as they are. It keeps no state beyond the delegate. Because the class and its methods
 * are not final, a subclass can override single methods to change one behaviour while the rest
 * keep passing through.
 */
package app.core;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Passes every call through to a wrapped {@link CameraControl}.
 */
public class ForwardingCameraControl implements CameraControl {

    /**
     * Set once in the constructor and read by every method; no call is made on it at construction.
     */
    private final CameraControl delegate;

    public ForwardingCameraControl(@NonNull CameraControl delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public CameraFuture<Void> setZoom(float zoom) {
        return this.delegate.setZoom(zoom);
    }

    @NonNull
    @Override
    public Rect getCropRegion() {
        return delegate.getCropRegion();
    }

    @Override
    public void setCaptureCallback(@Nullable CaptureSetup.CaptureCallback callback) {
        // A null callback is passed through unchanged.
        delegate.setCaptureCallback(callback);
    }

    @Override
    public void setFlashMode(int mode) {
        delegate.setFlashMode(mode);
    }

    @NonNull
    @Override
    public BaseSettings getCameraConfig() {
        return delegate.getCameraConfig();
    }

    @NonNull
    @Override
    public CameraFuture<FocusResult> setFocusPoint(int x, int y) {
        return delegate.setFocusPoint(x, y);
    }

    @Override
    public void cancelFocus() {
        delegate.cancelFocus();
    }

    @Override
    public void setCameraConfig(@NonNull BaseSettings settings) {
        delegate.setCameraConfig(settings);
    }

    @Override
    public void addSessionListener(@NonNull SessionSetup.CaptureSessionListener listener) {
        delegate.addSessionListener(listener);
    }

    @NonNull
    @Override
    public CameraFuture<List<Void>> captureBurst(@NonNull List<CaptureConfig> config, int burstMode, int captureMode) {
        // The delegate's future is returned as is; the local variable adds no extra processing.
        CameraFuture<List<Void>> durations = delegate.captureBurst(config, burstMode, captureMode);
        return durations;
    }
}

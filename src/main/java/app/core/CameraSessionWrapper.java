/*
 * Adapts a camera2 CameraCaptureSession to CameraSessionCompat2.CameraSessionImpl for callers that
 * pass an Executor with each request. create() stores the Handler in a private holder. Each burst
 * or repeating request then wraps the caller's executor and callback in an ExecutorCallback and
 * hands it to the session with that stored Handler.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.Executor;

class CameraSessionWrapper implements CameraSessionCompat2.CameraSessionImpl {
    final CameraCaptureSession captureSession;
    /**
     * Must be a HandlerHolder, as create() supplies, because both capture methods cast it to one
     * to get the Handler.
     */
    final Object handlerData;

    private static class HandlerHolder {
        final Handler handler;

        HandlerHolder(@NonNull Handler handler) {
            this.handler = handler;
        }
    }

    CameraSessionWrapper(@NonNull CameraCaptureSession cameraCaptureSession, @Nullable Object obj) {
        this.captureSession = NonNullUtils.checkNotNull(cameraCaptureSession);
        this.handlerData = obj;
    }

    static CameraSessionCompat2.CameraSessionImpl create(@NonNull CameraCaptureSession cameraCaptureSession,
            @NonNull Handler handler) {
        return new CameraSessionWrapper(cameraCaptureSession, new HandlerHolder(handler));
    }

    @Override
    @NonNull
    public CameraCaptureSession getCaptureSession() {
        return this.captureSession;
    }

    /**
     * Returns the sequence id that the session's captureBurst gives back, and lets the session's
     * CameraAccessException pass straight through.
     */
    @Override
    public int captureBurst(@NonNull List<CaptureRequest> list, @NonNull Executor executor,
            @NonNull CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.captureSession.captureBurst(list,
                new CameraSessionCompat2.ExecutorCallback(executor, captureCallback),
                ((HandlerHolder) this.handlerData).handler);
    }

    @Override
    public int setRepeating(@NonNull CaptureRequest captureRequest, @NonNull Executor executor,
            @NonNull CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.captureSession.setRepeatingRequest(captureRequest,
                new CameraSessionCompat2.ExecutorCallback(executor, captureCallback),
                ((HandlerHolder) this.handlerData).handler);
    }
}

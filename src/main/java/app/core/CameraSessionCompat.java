/*
 * Wraps a camera device in a capture session whose implementation is chosen once, in the
 * constructor, from the running API level. Callers use create and then capture, which passes each
 * request unchanged to that implementation. ExecutorStateCallback is a separate adapter that moves
 * camera device state changes onto a given Executor.
 */
package app.core;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class CameraSessionCompat {

	/**
	 * Each API-level implementation meets this contract; a CameraAccessCompatException from
	 * capture goes straight up to the caller.
	 */
	interface SessionImpl {
		void capture(@NonNull SessionConfig request) throws CameraAccessCompatException;
	}

	private final SessionImpl impl;

	private CameraSessionCompat(@NonNull CameraDevice device, @NonNull Handler handler) {
		// API 28 and later get SessionImplApi28, which takes no handler; only the SessionImplBase
		// path on older levels uses the handler.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			impl = new SessionImplApi28(device);
		} else {
			impl = SessionImplBase.create(device, handler);
		}
	}

	@NonNull
	public static CameraSessionCompat create(@NonNull CameraDevice device, @NonNull Handler handler) {
		return new CameraSessionCompat(device, handler);
	}

	public void capture(@NonNull SessionConfig request) throws CameraAccessCompatException {
		impl.capture(request);
	}

	/**
	 * Each of the four callbacks posts its call to the executor instead of running it inline, so
	 * the wrapped callback runs wherever the executor decides.
	 */
	static final class ExecutorStateCallback extends CameraDevice.StateCallback {

		final CameraDevice.StateCallback callback;
		private final Executor executor;

		ExecutorStateCallback(@NonNull Executor executor, @NonNull CameraDevice.StateCallback callback) {
			this.executor = executor;
			this.callback = callback;
		}

		@Override
		public void onClosed(@NonNull CameraDevice camera) {
			executor.execute(() -> callback.onClosed(camera));
		}

		@Override
		public void onDisconnected(@NonNull CameraDevice camera) {
			executor.execute(() -> callback.onDisconnected(camera));
		}

		@Override
		public void onError(@NonNull CameraDevice camera, int error) {
			executor.execute(() -> callback.onError(camera, error));
		}

		@Override
		public void onOpened(@NonNull CameraDevice camera) {
			executor.execute(() -> callback.onOpened(camera));
		}
	}
}

/*
 * Wraps an ImageReaderProxy so that every acquired image comes with fabricated result metadata.
 * Apart from that, each call is forwarded to the delegate. A request set with setPendingRequest
 * supplies the capture id and its first stage id to the next non-null image only, and later images
 * get empty parameters. The image's own timestamp and size are kept. Listener callbacks are
 * rerouted to receive this wrapper, so images a listener acquires also get the metadata.
 */
package app.core;

import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;

import java.util.concurrent.Executor;

/**
 * An implementation of {@link ImageReaderProxy} that fakes results metadata for an {@link
 * ImageReaderProxy} that does not provide result metadata.
 *
 * <p>The implementation uses the pending request, if one is set, to fake the result.
 */
class MetadataImageProxy implements ImageReaderProxy {

  @NonNull private final ImageReaderProxy delegate;
  /**
   * Consumed by the next image that wrapWithMetadata receives as non-null.
   */
  @Nullable private PendingImageRequest pendingRequest;

  MetadataImageProxy(@NonNull ImageReaderProxy delegate) {
    this.delegate = delegate;
  }

  void setPendingRequest(@NonNull PendingImageRequest request) {
    // as9.j is given the condition that no request is already pending, so a request is expected to
    // be set only after the previous one has been consumed or cleared.
    as9.j(pendingRequest == null, "Pending request should be null");
    pendingRequest = request;
  }

  /**
   * A null image returns null without consuming the pending request. For a request whose stage ids
   * are [s0, s1], params holds the single pair (captureId, s0), so getStageIds must not be empty.
   */
  @Nullable
  private ImageProxy wrapWithMetadata(@Nullable ImageProxy imageProxy) {
    if (imageProxy == null) {
      return null;
    }

    ParamsMap params = pendingRequest == null
        ? ParamsMap.empty()
        : ParamsMap.of(new Pair<>(pendingRequest.getCaptureId(), pendingRequest.getStageIds().get(0)));
    // Cleared after one use, so the following image gets empty parameters unless a new request is
    // set.
    pendingRequest = null;
    return new SettableImageProxy(imageProxy,
        new Size(imageProxy.getWidth(), imageProxy.getHeight()),
        new FallbackImageInfo(new FallbackCaptureResult(params, imageProxy.getImageInfo().getTimestamp())));
  }

  @Nullable
  @Override
  public ImageProxy acquireLatestImage() {
    return wrapWithMetadata(delegate.acquireLatestImage());
  }

  @Override
  public int getImageFormat() {
    return delegate.getImageFormat();
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public void clearOnImageAvailableListener() {
    delegate.clearOnImageAvailableListener();
  }

  @Override
  public void setOnImageAvailableListener(
      @NonNull OnImageAvailableListener listener,
      @NonNull Executor executor) {
    // The listener receives this wrapper instead of the delegate, so its acquire calls go through
    // wrapWithMetadata.
    delegate.setOnImageAvailableListener(imageReader -> {
      listener.onImageAvailable(this);
    }, executor);
  }

  @Override
  public int getMaxImages() {
    return delegate.getMaxImages();
  }

  @Nullable
  @Override
  public ImageProxy acquireNextImage() {
    return wrapWithMetadata(delegate.acquireNextImage());
  }

  @Override
  public int getHeight() {
    return delegate.getHeight();
  }

  @Nullable
  @Override
  public Surface getSurface() {
    return delegate.getSurface();
  }

  @Override
  public int getWidth() {
    return delegate.getWidth();
  }

  /**
   * Clears the pending request.
   */
  void clearPendingRequest() {
    // After this, the next acquired image is built with empty parameters.
    pendingRequest = null;
  }
}

/*
 * Passes camera-control calls on to a wrapped control but runs a burst capture itself, accepting
 * exactly one capture config. The burst gets the capture pipeline, runs its pre-capture step,
 * starts a capture through the session factory with the config's JPEG quality and capture intent,
 * then runs the post-capture step. Each step runs on the default camera executor, and the result
 * is a one-element list future.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SingleCaptureRequestProcessor extends ForwardingCameraControl {

   private final CaptureSessionProcessor.Factory sessionFactory;

   SingleCaptureRequestProcessor(@NonNull BaseCameraControl cameraControl, @NonNull final CaptureSessionProcessor.Factory sessionFactory) {
      super(cameraControl);
      this.sessionFactory = sessionFactory;
   }

   @Override
   @NonNull
   public ListenableFuture<List<Void>> captureBurst(@NonNull List<CaptureConfig> configs, int sessionConfig, int captureFlags) {
      // Any other list size, empty included, fails here before a pipeline is requested.
      NonNullUtils.checkArgument(configs.size() == 1, "Only support one capture config.");

      ListenableFuture ins = getCapturePipeline(sessionConfig, captureFlags);
      SingleCaptureRequestProcessor proc = this;

      // Pre-capture, the capture itself and post-capture run one after another.
      return FutureUtils.allOf(
            Collections.singletonList(
                  FutureChain.from(ins)
                  .transformAsync(
                        pipeline -> ((CapturePipeline) ins.get()).invokePreCapture(),
                        CameraExecutors.defaultExecutor()
                  )
                  .transformAsync(
                        input -> proc.sessionFactory.startCapture(proc.getJpegQuality(configs.get(0)), proc.getCaptureIntent(configs.get(0))),
                        CameraExecutors.defaultExecutor()
                  )
                  .transformAsync(
                        input -> ((CapturePipeline) ins.get()).invokePostCapture(),
                        CameraExecutors.defaultExecutor()
                  )
            )
      );
   }

   private int getJpegQuality(@NonNull CaptureConfig captureConfig) {
      // A config with no JPEG quality option gives 100.
      Integer quality = captureConfig.getOptions().retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
      Objects.requireNonNull(quality);
      return quality;
   }

   private int getCaptureIntent(@NonNull CaptureConfig captureConfig) {
      // A config with no capture intent option gives 0.
      Integer captureIntent = captureConfig.getOptions().retrieveOption(CaptureConfig.OPTION_CAPTURE_INTENT, 0);
      Objects.requireNonNull(captureIntent);
      return captureIntent;
   }
}

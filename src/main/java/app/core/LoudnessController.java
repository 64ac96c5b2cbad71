package app.core;

import android.media.LoudnessCodecController;
import android.media.LoudnessCodecController.OnLoudnessCodecUpdateListener;
import android.media.MediaCodec;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Manages the lifecycle of a {@link LoudnessCodecController}.
 */
public final class LoudnessController {

  /** Modifies the loudness parameters handed to a codec. */
  public interface BundleProcessor {
    BundleProcessor IDENTITY = bundle -> bundle;

    /**
     * Modifies an incoming bundle of loudness parameters.
     *
     * @param bundle The bundle that is going to be manipulated.
     */
    Bundle process(Bundle bundle);
  }

  private final HashSet<MediaCodec> codecs = new HashSet<>();
  private final BundleProcessor processor;

  @Nullable private LoudnessCodecController controller;

  public LoudnessController() {
    this(BundleProcessor.IDENTITY);
  }

  public LoudnessController(BundleProcessor processor) {
    this.processor = processor;
  }

  /**
   * Adds a new codec to the controller to be managed.
   *
   * @param codec The new codec that is set to be managed.
   */
  public void addCodec(MediaCodec codec) {
    // Before a session is attached codecs are only recorded; afterwards a codec the controller
    // refuses is not tracked. Adding a tracked codec again fails the state check.
    if (controller == null || controller.addMediaCodec(codec)) {
      Checks.checkState(codecs.add(codec));
    }
  }

  /** Forgets all codecs and closes the controller. */
  public void release() {
    // Codecs are forgotten even when no controller was ever created.
    codecs.clear();
    if (controller != null) {
      controller.close();
    }
  }

  /** Removes an existing codec and stops managing it. */
  public void removeCodec(MediaCodec codec) {
    // Only codecs tracked here are removed from the controller.
    if (codecs.remove(codec) && controller != null) {
      controller.removeMediaCodec(codec);
    }
  }

  /**
   * Sets the current audio session for loudness management.
   *
   * @param session The audio session ID.
   */
  public void attachSession(int session) {
    // The old controller is closed before the new one is created, so at most one is open at a
    // time.
    @Nullable LoudnessCodecController oldController = controller;
    if (oldController != null) {
      oldController.close();
      controller = null;
    }
    LoudnessCodecController newController =
        LoudnessCodecController.create(
            session,
            ExecutorProvider.getExecutor(),
            new OnLoudnessCodecUpdateListener() {
              @Override
              public Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
                // Every parameter update passes through the processor; IDENTITY returns it
                // unchanged.
                return processor.process(bundle);
              }
            });
    controller = newController;
    // Registers every tracked codec with the new controller and drops those it refuses, so the set
    // matches what the controller manages.
    for (Iterator<MediaCodec> iterator = codecs.iterator(); iterator.hasNext(); ) {
      if (!newController.addMediaCodec(iterator.next())) {
        iterator.remove();
      }
    }
  }
}

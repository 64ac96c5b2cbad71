/*
 * Defines audio playback callbacks, each with an empty default body so an implementer overrides
 * only the events it needs. Producers call the nested EventDispatcher. Each of its methods wraps
 * one callback in a Runnable and posts it to a Handler, so the listener runs on that Handler's
 * thread, later than the call, and in posting order. A dispatcher built without a listener keeps
 * no handler, and every call on it then does nothing.
 */
package app.core;

import android.os.Handler;

import androidx.annotation.Nullable;

public interface AudioEventListener {

    /**
     * Still invoked by inputFormatChanged, right before the two-argument variant, so overriding
     * either one receives format changes.
     */
    @Deprecated
    default void onAudioInputFormatChangedLegacy(Format format) {
    }

    default void onAudioInputFormatChanged(
            Format format, @Nullable CacheKey2 decoderReuseEvaluation) {
    }

    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    default void onAudioDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onAudioDecoderError(Exception decoderError) {
    }

    default void onAudioSinkError(Exception audioSinkError) {
    }

    default void onAudioDecoderReleased(String decoderName) {
    }

    default void onAudioEnabled(DecoderCounters counters) {
    }

    default void onAudioDisabled(DecoderCounters counters) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    default void onAudioSinkUnderrun(
            int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    final class EventDispatcher {

        @Nullable
        private final Handler handler;
        @Nullable
        private final AudioEventListener listener;

        /**
         * The handler is kept only when a listener is given. With a null listener it is discarded,
         * so each dispatch method sees a null handler and posts nothing. Hence a non-null handler
         * means the listener inside the posted runnables is non-null too.
         */
        public EventDispatcher(
                @Nullable Handler handler, @Nullable AudioEventListener listener) {
            this.handler = listener != null ? Checks.checkNotNull(handler) : null;
            this.listener = listener;
        }

        /**
         * ensureUpdated runs on the caller's thread even when nothing is posted. It runs again on
         * the handler's thread just before the listener gets the counters, so they are refreshed
         * at the moment the listener reads them, which can be after this call returns.
         */
        public void enabled(DecoderCounters decoderCounters) {
            decoderCounters.ensureUpdated();
            if (handler != null) {
                handler.post(
                        () -> {
                            decoderCounters.ensureUpdated();
                            Utils.requireNonNull(listener).onAudioEnabled(decoderCounters);
                        });
            }
        }

        public void decoderInitialized(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            if (handler != null) {
                handler.post(
                        () ->
                                Utils.requireNonNull(listener)
                                        .onAudioDecoderInitialized(
                                                decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        /**
         * Both callbacks share one runnable, so the legacy one always runs first and no other
         * posted event can run between the two.
         */
        public void inputFormatChanged(Format format, @Nullable CacheKey2 decoderReuseEvaluation) {
            if (handler != null) {
                handler.post(
                        () -> {
                            Utils.requireNonNull(listener).onAudioInputFormatChangedLegacy(format);
                            Utils.requireNonNull(listener).onAudioInputFormatChanged(format, decoderReuseEvaluation);
                        });
            }
        }

        public void positionAdvancing(long playoutStartSystemTimeMs) {
            if (handler != null) {
                handler.post(
                        () -> Utils.requireNonNull(listener).onAudioPositionAdvancing(playoutStartSystemTimeMs));
            }
        }

        public void underrun(
                int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            if (handler != null) {
                handler.post(
                        () ->
                                Utils.requireNonNull(listener)
                                        .onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
            }
        }

        public void decoderReleased(String decoderName) {
            if (handler != null) {
                handler.post(() -> Utils.requireNonNull(listener).onAudioDecoderReleased(decoderName));
            }
        }

        /**
         * Unlike enabled, this makes no ensureUpdated call, so the counters reach the listener as
         * they are when the runnable runs.
         */
        public void disabled(DecoderCounters counters) {
            if (handler != null) {
                handler.post(() -> Utils.requireNonNull(listener).onAudioDisabled(counters));
            }
        }

        public void skipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            if (handler != null) {
                handler.post(() -> Utils.requireNonNull(listener).onSkipSilenceEnabledChanged(skipSilenceEnabled));
            }
        }

        public void audioSinkError(Exception audioSinkError) {
            if (handler != null) {
                handler.post(() -> Utils.requireNonNull(listener).onAudioSinkError(audioSinkError));
            }
        }

        /**
         * Codec errors reach the listener through onAudioDecoderError, while sink errors go to
         * onAudioSinkError through audioSinkError.
         */
        public void audioCodecError(Exception audioCodecError) {
            if (handler != null) {
                handler.post(() -> Utils.requireNonNull(listener).onAudioDecoderError(audioCodecError));
            }
        }
    }
}

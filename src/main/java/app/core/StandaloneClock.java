package app.core;

/**
 * Media clock whose position is a base plus the real time elapsed since the base was set, scaled
 * by playback speed, while started.
 */
public final class StandaloneClock implements MediaClock {
    private final Clock clock;

    private boolean started;

    private long positionBaseUs;
    private long startTimeMs;
    private PlaybackParameters playbackParameters;

    /**
     * @param clock The clock to derive position from.
     */
    public StandaloneClock(Clock clock) {
        this.clock = clock;
        playbackParameters = PlaybackParameters.DEFAULT;
    }

    /**
     * Sets the current position.
     *
     * @param positionUs The position to set in microseconds.
     */
    public void setPositionUs(long positionUs) {
        positionBaseUs = positionUs;
        // Restarting the elapsed count from now keeps time before the new base from being added to
        // it.
        if (started) {
            startTimeMs = clock.elapsedRealtime();
        }
    }

    /**
     * Starts the clock. Does nothing if the clock is already started.
     */
    public void start() {
        if (!started) {
            startTimeMs = clock.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (started) {
            // Store the current position as the new base, in case the playback speed changes.
            setPositionUs(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    /**
     * Stops the clock. Does nothing if the clock is already stopped.
     */
    public void stop() {
        if (started) {
            // Freezing the current position as the base lets getPositionUs return it unchanged
            // while stopped.
            setPositionUs(getPositionUs());
            started = false;
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public long getPositionUs() {
        long positionUs = positionBaseUs;
        if (started) {
            // For example, base 0, start at 1000 ms and now at 1250 ms gives 250000 µs at speed 1.
            long elapsedSinceBaseMs = clock.elapsedRealtime() - startTimeMs;
            if (playbackParameters.speed == 1f) {
                positionUs += ByteUtil.millisToMicros(elapsedSinceBaseMs);
            } else {
                // Speeds other than 1 go through playbackParameters.b.
                positionUs += playbackParameters.b(elapsedSinceBaseMs);
            }
        }
        return positionUs;
    }
}

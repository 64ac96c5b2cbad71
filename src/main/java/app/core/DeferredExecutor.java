/*
 * Adapts a TrackSelector to TaskQueue.Job: the static factory wraps it, and each execute call
 * forwards to runDeferred and returns its result unchanged.
 */
package app.core;

final class DeferredExecutor implements TaskQueue.Job {

    private final TrackSelector trackSelector;

    private DeferredExecutor(TrackSelector trackSelector) {

        this.trackSelector = trackSelector;
    }

    public static TaskQueue.Job of(TrackSelector callback) {

        return new DeferredExecutor(callback);
    }

    /**
     * @see TaskQueue.Job#execute()
     */
    @Override
    public Object execute() {

        return trackSelector.runDeferred();
    }
}

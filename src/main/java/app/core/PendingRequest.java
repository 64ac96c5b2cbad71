package app.core;

/** A request that is running; cancel stops it, and its callbacks are not called any more. */
public interface PendingRequest {
    void cancel();
}

/*
 * Packs an EventScheduler, an event, a callback and a payload into a Runnable that, when run,
 * hands all four to EventScheduler.handleDeferred.
 */
package app.core;

final class DeferredTask implements Runnable {

    private final EventScheduler owner;
    private final TransportEvent request;
    private final ResultCallback callback;
    private final EventPayload listener;

    private DeferredTask(EventScheduler owner, TransportEvent request, ResultCallback callback, EventPayload listener) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * The constructor is private, so instances come only from this factory, which returns them as
     * a plain Runnable.
     */
    public static Runnable create(EventScheduler owner, TransportEvent request, ResultCallback callback, EventPayload listener) {
        return new DeferredTask(owner, request, callback, listener);
    }

    @Override
    public void run() {
        EventScheduler.handleDeferred(owner, request, callback, listener);
    }
}

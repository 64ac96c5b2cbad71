/*
 * Schedules an event on the supplied executor. It resolves the backend named by the event, lets
 * that backend prepare the payload, then saves the event and schedules it inside queue.run, and
 * reports to the callback afterwards.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements EventDispatcher {

  static final Logger logger = Logger.getLogger(TransportEvents.class.getName());
  private final Executor executor;

  final BackendRegistry backends;
  final Renderer counter;
  final EventStore store;
  final TaskQueue queue;

  public EventScheduler(
      Executor executor,
      BackendRegistry backends,
      Renderer counter,
      EventStore store,
      TaskQueue queue) {
    this.executor = executor;
    this.backends = backends;
    this.counter = counter;
    this.store = store;
    this.queue = queue;
  }

  @Override
  public void dispatch(TransportEvent event, EventPayload payload, ResultCallback onComplete) {
    executor.execute(() -> {
      try {
        EventBackend backend = backends.get(event.getBackendName());
        // An unknown backend is reported to the callback as an IllegalArgumentException rather
        // than thrown, and nothing is stored.
        if (backend == null) {
          String message = String.format("Transport backend '%s' is not registered", event.getBackendName());
          logger.warning(message);
          onComplete.onResult(new IllegalArgumentException(message));
          return;
        }
        EventPayload prepared = backend.prepare(payload);
        // Store the event and schedule its upload while holding the queue's lock.
        queue.run(() -> {
          store.save(event, prepared);
          counter.schedule(event, 1);
          return null;
        });
        onComplete.onResult(null);
      } catch (Exception e) {
        logger.warning("Error scheduling event " + e.getMessage());
        onComplete.onResult(e);
      }
    });
  }
}

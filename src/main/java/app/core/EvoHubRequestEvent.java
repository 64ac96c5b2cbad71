package app.core;

/**
 * A further page of the evolutions hub players was requested.
 */
public class EvoHubRequestEvent {
}

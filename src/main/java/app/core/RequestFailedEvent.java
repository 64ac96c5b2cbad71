package app.core;

public class RequestFailedEvent {
}

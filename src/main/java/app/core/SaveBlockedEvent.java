package app.core;

public class SaveBlockedEvent {
}

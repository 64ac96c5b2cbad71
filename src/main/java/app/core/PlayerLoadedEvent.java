package app.core;

public class PlayerLoadedEvent {
}

package app.core;

public class PlayerDataLoadedEvent {
}

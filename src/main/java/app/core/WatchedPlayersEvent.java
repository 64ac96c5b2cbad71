package app.core;

public class WatchedPlayersEvent {
}

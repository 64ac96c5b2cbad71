package app.core;

public class PlayersRequestEvent {
}

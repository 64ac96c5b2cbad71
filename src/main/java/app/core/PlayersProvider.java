package app.core;

public class PlayersProvider {
}

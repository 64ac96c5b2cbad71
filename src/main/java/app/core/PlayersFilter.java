package app.core;

public class PlayersFilter {
}

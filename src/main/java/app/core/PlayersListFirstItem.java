package app.core;

public class PlayersListFirstItem {
}

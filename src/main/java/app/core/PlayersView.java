package app.core;

public interface PlayersView {
}

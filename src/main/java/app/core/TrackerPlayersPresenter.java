package app.core;

public class TrackerPlayersPresenter {
}

package app.core;

public class TrackerHubPresenter {
}

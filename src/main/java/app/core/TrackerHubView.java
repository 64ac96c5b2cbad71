package app.core;

public interface TrackerHubView {
}

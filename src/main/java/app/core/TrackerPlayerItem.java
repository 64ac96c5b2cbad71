package app.core;

public class TrackerPlayerItem {
}

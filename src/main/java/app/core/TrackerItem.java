package app.core;

public class TrackerItem {
}

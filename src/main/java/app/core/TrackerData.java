package app.core;

public class TrackerData {
}

package app.core;

public class TrackerRaretypeItem {
}

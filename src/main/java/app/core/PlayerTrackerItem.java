package app.core;

public class PlayerTrackerItem {
}

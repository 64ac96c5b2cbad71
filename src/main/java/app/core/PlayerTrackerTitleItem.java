package app.core;

public class PlayerTrackerTitleItem {
}

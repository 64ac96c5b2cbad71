package app.core;

public class SortUpgradesEvent {
}

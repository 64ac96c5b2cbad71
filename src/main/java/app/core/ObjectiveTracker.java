package app.core;

public class ObjectiveTracker {
}

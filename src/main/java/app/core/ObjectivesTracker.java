package app.core;

public class ObjectivesTracker {
}

package app.core;

public class ObjectiveGroupItem {
}

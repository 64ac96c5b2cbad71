package app.core;

public class ObjectiveRow {
}

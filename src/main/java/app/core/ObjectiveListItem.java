package app.core;

public class ObjectiveListItem {
}

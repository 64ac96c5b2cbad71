package app.core;

public class SortableItem {
}

package app.core;

public class SelectableItem {
}

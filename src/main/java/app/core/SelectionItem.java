package app.core;

public class SelectionItem {
}

package app.core;

public class PendingSelection {
}

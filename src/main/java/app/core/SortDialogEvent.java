package app.core;

public class SortDialogEvent {
}

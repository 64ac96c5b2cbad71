package app.core;

public class SaveDialogEvent {
}

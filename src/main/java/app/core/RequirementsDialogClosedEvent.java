package app.core;

public class RequirementsDialogClosedEvent {
}

package app.core;

public class TacticImportEvent {
}

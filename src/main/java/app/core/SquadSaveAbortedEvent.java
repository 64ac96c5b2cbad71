package app.core;

public class SquadSaveAbortedEvent {
}

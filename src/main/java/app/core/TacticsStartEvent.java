package app.core;

public class TacticsStartEvent {
}

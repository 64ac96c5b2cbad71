package app.core;

public class TacticsListEvent {
}

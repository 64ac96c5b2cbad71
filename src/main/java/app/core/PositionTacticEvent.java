package app.core;

public class PositionTacticEvent {
}

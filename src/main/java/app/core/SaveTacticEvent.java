package app.core;

public class SaveTacticEvent {
}

package app.core;

public class PlayerSelectEvent {
}

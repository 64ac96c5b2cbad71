package app.core;

public class ScreenReadyEvent {
}

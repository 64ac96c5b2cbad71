package app.core;

public class SelectedPlayerEvent {
}

package app.core;

public class PlayerSearchEvent {
}

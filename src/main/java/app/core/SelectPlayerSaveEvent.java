package app.core;

public class SelectPlayerSaveEvent {
}

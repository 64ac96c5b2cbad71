package app.core;

public class ShowLoadingEvent {
}

package app.core;

public class SaveFiltersEvent {
}

package app.core;

public class SearchPlayerSelectedEvent {
}

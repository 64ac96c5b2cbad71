package app.core;

public class SbcFavoriteChangedEvent {
}

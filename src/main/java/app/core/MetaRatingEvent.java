package app.core;

public class MetaRatingEvent {
}

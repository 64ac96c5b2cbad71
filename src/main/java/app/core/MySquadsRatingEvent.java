package app.core;

public class MySquadsRatingEvent {
}

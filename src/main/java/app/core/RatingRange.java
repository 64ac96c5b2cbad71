package app.core;

public class RatingRange {
}

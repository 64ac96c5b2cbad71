package app.core;

public class PositionRating {
}

package app.core;

public class PositionRatingItem {
}

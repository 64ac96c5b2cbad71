package app.core;

public class PositionFilter {
}

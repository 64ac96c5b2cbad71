package app.core;

public class PositionCoordinate {
}

package app.core;

public class PointsRareType {
}

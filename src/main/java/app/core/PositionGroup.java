package app.core;

public class PositionGroup {
}

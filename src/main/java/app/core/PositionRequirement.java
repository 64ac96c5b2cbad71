package app.core;

public class PositionRequirement {
}

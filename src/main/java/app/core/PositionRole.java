package app.core;

public class PositionRole {
}

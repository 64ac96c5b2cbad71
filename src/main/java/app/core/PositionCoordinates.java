package app.core;

public class PositionCoordinates {

}

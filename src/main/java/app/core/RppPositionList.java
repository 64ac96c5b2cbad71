package app.core;

/**
 * The RPP pitch positions as read from rpp_positions_coordinates.json (see ResourceLoader2).
 */
public class RppPositionList extends PositionCoordinates {
}

package app.core;

import java.util.ArrayList;

/**
 * The positions of the RPP pitch with their coordinates.
 */
public class PositionCoordinates extends ArrayList<PositionCoordinate> {
}

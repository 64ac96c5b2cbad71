package com.renvevan.model;

import app.core.PositionCoordinate;

/**
 * A position on the RPP pitch: where it sits (value1, value2 are its x and y as fractions of the
 * pitch).
 */
public class RppPosition extends PositionCoordinate {

    public RppPosition(String position, double value1, double value2) {
        setPosition(position);
        setX(value1);
        setY(value2);
    }

    public double getValue1() {
        return getX();
    }

    public double getValue2() {
        return getY();
    }
}

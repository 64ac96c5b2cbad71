package com.renvevan.model;

import app.core.PositionCoordinate;

import lombok.Getter;
import lombok.Setter;

/**
 * A position on the RPP pitch: where it sits (value1, value2 are its x and y as fractions of the
 * pitch) and, in the RPP max list, the best rating reached there, the chem styles that reach it
 * and whether it is the player's best position.
 */
@Getter
@Setter
public class RppPosition extends PositionCoordinate {

    private String rating;
    private String chemStyles;
    private boolean max;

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

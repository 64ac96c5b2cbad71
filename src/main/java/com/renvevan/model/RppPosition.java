package com.renvevan.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RppPosition {

    private double value1;
    private double value2;

    private String position;
    private String rating;
    private String chemStyles;
    private boolean max;

    public RppPosition(String position, double value1, double value2) {
        this.position = position;
        this.value1 = value1;
        this.value2 = value2;
    }
}

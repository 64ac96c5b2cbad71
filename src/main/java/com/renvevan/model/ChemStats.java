package com.renvevan.model;

import app.core.PlayerStats2;

/**
 * A player's six main stats with the chemistry style boosts applied.
 */
public class ChemStats extends PlayerStats2 {

    public ChemStats(String paceValue, String paceLabel, String dribblingValue, String dribblingLabel, String shootingValue, String shootingLabel, String defendingValue, String defendingLabel, String passingValue, String passingLabel, String headingValue, String headingLabel) {
        super(paceValue, paceLabel, dribblingValue, dribblingLabel, shootingValue, shootingLabel, defendingValue, defendingLabel, passingValue, passingLabel, headingValue, headingLabel);
    }
}

/*
 * Stats subtype that adds no state or behaviour, so it differs from Stats only by type.
 */
package com.renvevan.model;

import app.core.Stats;

/**
 * A player's six main stats with the chemistry style boosts applied.
 */
public class ChemStats extends Stats {

    /**
     * Each stat is given as a value and then its label, in the order Stats takes them.
     */
    public ChemStats(String paceValue, String paceLabel, String dribblingValue, String dribblingLabel, String shootingValue, String shootingLabel, String defendingValue, String defendingLabel, String passingValue, String passingLabel, String headingValue, String headingLabel) {
        super(paceValue, paceLabel, dribblingValue, dribblingLabel, shootingValue, shootingLabel, defendingValue, defendingLabel, passingValue, passingLabel, headingValue, headingLabel);
    }
}

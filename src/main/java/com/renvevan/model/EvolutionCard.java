package com.renvevan.model;

import app.core.ApiField;
import app.core.JsonName;
import app.core.PlayerInformationData;

/**
 * A card on an evolution path: the player record of that step, with the evolution that leads to
 * it, what the evolution costs in coins and points, and the result computed against the step
 * before it.
 */
public class EvolutionCard extends PlayerInformationData {

    @JsonName("evolutionName")
    @ApiField
    private String evolutionName;

    @JsonName("evolutionCoins")
    @ApiField
    private String evolutionCoins;

    @JsonName("evolutionPoints")
    @ApiField
    private String evolutionPoints;

    private Object evolutionResult;

    public String getEvolutionName() {
        return evolutionName;
    }

    public String getEvolutionCoins() {
        return evolutionCoins;
    }

    public String getEvolutionPoints() {
        return evolutionPoints;
    }

    public boolean hasEvolutionCost() {
        return evolutionCoins != null || evolutionPoints != null;
    }

    public Object getEvolutionResult() {
        return evolutionResult;
    }

    public void setEvolutionResult(Object evolutionResult) {
        this.evolutionResult = evolutionResult;
    }
}

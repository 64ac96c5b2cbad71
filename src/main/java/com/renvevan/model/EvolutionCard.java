package com.renvevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.core.PlayerInformationData;

/**
 * A card on an evolution path: the player record of that step, with the evolution that leads to
 * it, what the evolution costs in coins and points, and the result computed against the step
 * before it.
 */
public class EvolutionCard extends PlayerInformationData {

    @SerializedName("evolutionName")
    @Expose
    private String evolutionName;

    @SerializedName("evolutionCoins")
    @Expose
    private String evolutionCoins;

    @SerializedName("evolutionPoints")
    @Expose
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

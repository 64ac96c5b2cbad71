/*
 * Gson holder for a price given as coins and points, both kept as strings, and either may be null;
 * with no setters, the values come from the constructor or from Gson.
 */
package com.renvevan.model.not_obfuscated;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvolutionPathPrice {
    @Expose
    @SerializedName("coins")
    @Nullable
    String coins;

    @Expose
    @SerializedName("points")
    @Nullable
    String points;

    public EvolutionPathPrice(@Nullable String coins, @Nullable String points) {
        this.coins = coins;
        this.points = points;
    }

    @Nullable
    public String getCoins() {
        return coins;
    }

    @Nullable
    public String getPoints() {
        return points;
    }
}

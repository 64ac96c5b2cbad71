package com.renvevan.model.not_obfuscated;

import androidx.annotation.Nullable;

import app.core.ApiField;
import app.core.JsonField;

/**
 * Coins and points are kept as the raw strings given, and either may be null.
 */
public class EvolutionPathPrice {
    @ApiField
    @JsonField("coins")
    @Nullable
    String coins;

    @ApiField
    @JsonField("points")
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

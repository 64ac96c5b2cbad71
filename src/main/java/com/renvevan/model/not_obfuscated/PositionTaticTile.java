package com.renvevan.model.not_obfuscated;

import java.util.List;

import app.core.ApiField;
import app.core.JsonField;

public class PositionTaticTile {

    /**
     * The JSON key is "weakTiles" while the field and accessors say low. Renaming the field keeps
     * the binding; changing the key breaks it.
     */
    @JsonField("weakTiles")
    @ApiField
    private List<Integer> lowTiles;

    @JsonField("midTiles")
    @ApiField
    private List<Integer> midTiles;

    /**
     * Kept as a raw string; no value is checked or parsed here.
     */
    @JsonField("orientation")
    @ApiField
    private String orientation;

    @JsonField("strongTiles")
    @ApiField
    private List<Integer> strongTiles;

    public List<Integer> getLowTiles() {
        return lowTiles;
    }

    public List<Integer> getMidTiles() {
        return midTiles;
    }

    public String getOrientation() {
        return orientation;
    }

    public List<Integer> getStrongTiles() {
        return strongTiles;
    }

    public void setLowTiles(List<Integer> lowTiles) {
        this.lowTiles = lowTiles;
    }

    public void setMidTiles(List<Integer> midTiles) {
        this.midTiles = midTiles;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setStrongTiles(List<Integer> strongTiles) {
        this.strongTiles = strongTiles;
    }
}

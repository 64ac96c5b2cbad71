/*
 * Gson data holder that sorts integer tile numbers into three lists by strength, together with an
 * orientation string, as read from one JSON object; every field stays null until set or
 * deserialized.
 */
package com.renvevan.model.not_obfuscated;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionTaticTile {

    /**
     * The Java name differs from the JSON key, so getLowTiles and setLowTiles read and write the
     * data stored under "weakTiles".
     */
    @SerializedName("weakTiles")
    @Expose
    private List<Integer> lowTiles;

    @SerializedName("midTiles")
    @Expose
    private List<Integer> midTiles;

    @SerializedName("orientation")
    @Expose
    private String orientation;

    @SerializedName("strongTiles")
    @Expose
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

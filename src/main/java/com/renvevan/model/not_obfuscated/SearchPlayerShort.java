/*
 * Compact player record whose fields map to one- or two-letter JSON keys, which keeps the
 * serialized form short. Every field is a string. The loyalty flag is a boolean in the constructor
 * and accessors, but it is held as the text "1" or "0", so it serializes as a string under the key
 * "lt". The remaining fields are plain read-write strings.
 */
package com.renvevan.model.not_obfuscated;

import com.google.gson.annotations.SerializedName;

public class SearchPlayerShort {

    @SerializedName("i")
    private String id;
    @SerializedName("l")
    private String league;
    @SerializedName("c")
    private String club;
    @SerializedName("n")
    private String nation;
    @SerializedName("p")
    private String position;
    @SerializedName("op")
    private String originalPosition;
    /**
     * Holds "1" or "0" after the constructor or setLoyalty runs; when Gson fills the object, it
     * stores whatever text it finds under "lt".
     */
    @SerializedName("lt")
    private String isLoyalty;
    @SerializedName("ap")
    private String alternativePositions;
    @SerializedName("r")
    private String rareType;

    public SearchPlayerShort(String id, String league, String club, String nation, String position,
                             String originalPosition, boolean isLoyalty, String alternativePositions, String rareType) {
        this.id = id;
        this.league = league;
        this.club = club;
        this.nation = nation;
        this.position = position;
        this.originalPosition = originalPosition;
        // Goes through setLoyalty so the boolean becomes "1" or "0" in the same way as later
        // updates.
        setLoyalty(isLoyalty);
        this.alternativePositions = alternativePositions;
        this.rareType = rareType;
    }

    public String getAlternativePositions() {
        return alternativePositions;
    }

    public String getClub() {
        return club;
    }

    public String getId() {
        return id;
    }

    public String getLeague() {
        return league;
    }

    public String getNation() {
        return nation;
    }

    public String getOriginalPosition() {
        return originalPosition;
    }

    public String getPosition() {
        return position;
    }

    public String getRareType() {
        return rareType;
    }

    public boolean isLoyalty() {
        // True only when the stored text is exactly "1"; "0" or any other text gives false.
        return isLoyalty.equals("1");
    }

    public void setAlternativePositions(String alternativePositions) {
        this.alternativePositions = alternativePositions;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    /**
     * Example: setLoyalty(true) stores "1", and isLoyalty() then returns true.
     */
    public void setLoyalty(boolean loyalty) {
        if (loyalty) {
            isLoyalty = "1";
        } else {
            isLoyalty = "0";
        }
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOriginalPosition(String originalPosition) {
        this.originalPosition = originalPosition;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRareType(String rareType) {
        this.rareType = rareType;
    }
}

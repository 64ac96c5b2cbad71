/*
 * Gson data holder that pairs a card position string with its list of PositionTacticRole entries,
 * read from the JSON keys "cardPosition" and "roles"; both fields stay null until set or
 * deserialized.
 */
package com.renvevan.model.not_obfuscated;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionTacticFullData {

    @SerializedName("cardPosition")
    @Expose
    private String cardPosition;

    @SerializedName("roles")
    @Expose
    private List<PositionTacticRole> positionTacticRoles;

    public String getCardPosition() {
        return cardPosition;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<PositionTacticRole> getRoles() {
        return positionTacticRoles;
    }

    public void setCardPosition(String cardPosition) {
        this.cardPosition = cardPosition;
    }

    public void setRoles(List<PositionTacticRole> positionTacticRoles) {
        this.positionTacticRoles = positionTacticRoles;
    }
}

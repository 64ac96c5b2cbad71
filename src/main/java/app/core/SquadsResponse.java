/*
 * Gson model of the user's saved squads answer, read from its "squads" key.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's saved squads.
 */
@Getter
@Setter
public class SquadsResponse {

    /**
     * Stays null when the answer has no "squads" key.
     */
    @SerializedName("squads")
    @Expose
    private List<SavedSquadSummary> squads;
}

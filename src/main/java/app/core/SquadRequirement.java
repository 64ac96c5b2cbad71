package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing one challenge (challengeId) of an SBC set (sbcId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class SquadRequirement extends Requirement {

    @SerializedName("flagged")
    @Expose
    private Boolean flagged;

    @SerializedName("sbcId")
    @Expose
    private String sbcId;

    @SerializedName("challengeId")
    @Expose
    private String challengeId;

    public Boolean isFlagged() {
        return flagged;
    }
}

package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by reaching a level of the objectives season (named by getName). flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class ChemistryRequirement extends Requirement {

    @SerializedName("flagged")
    @Expose
    private Boolean flagged;

    public Boolean isFlagged() {
        return flagged;
    }
}

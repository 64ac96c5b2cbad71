package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing an SBC (sbcId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class NationRequirement extends Requirement {

    @SerializedName("flagged")
    @Expose
    private Boolean flagged;

    @SerializedName("sbcId")
    @Expose
    private String sbcId;

    public Boolean isFlagged() {
        return flagged;
    }
}

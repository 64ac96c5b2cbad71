package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution condition met by completing a group of objectives (groupId), named by getName. flagged
 * marks it for tracking; it is null when the server leaves it out.
 */
@Getter
@Setter
public class PositionRequirement extends Requirement {

    @SerializedName("flagged")
    @Expose
    private Boolean flagged;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    public Boolean isFlagged() {
        return flagged;
    }
}

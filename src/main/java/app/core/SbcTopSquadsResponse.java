package app.core;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Represents a response containing a list of top squads for an SBC.
 */
@Getter
@EqualsAndHashCode
@ToString
public class SbcTopSquadsResponse {
    /**
     * List of top squads for the SBC.
     */
    @SerializedName("data")
    @Expose
    private List<SbcTopSquad> topSquadsList;
}

package core;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The paths of an evolution: for each level the options to pick from, and the pathway the user
 * is on, one letter per level (e.g. "ABA").
 */
public class EvolutionSlotInfo {

    @SerializedName("pathway")
    @Expose
    private String pathway;

    @SerializedName("pathwayOptions")
    @Expose
    private List<List<String>> pathwayOptions;

    public String getPathway() {
        return pathway;
    }

    public List<List<String>> getPathwayOptions() {
        return pathwayOptions;
    }
}

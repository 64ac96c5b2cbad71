package core;

import java.util.List;

import app.core.ApiField;
import app.core.JsonName;

/**
 * The paths of an evolution: for each level the options to pick from, and the pathway the user
 * is on, one letter per level (e.g. "ABA").
 */
public class EvolutionSlotInfo {

    @JsonName("pathway")
    @ApiField
    private String pathway;

    @JsonName("pathwayOptions")
    @ApiField
    private List<List<String>> pathwayOptions;

    public String getPathway() {
        return pathway;
    }

    public List<List<String>> getPathwayOptions() {
        return pathwayOptions;
    }
}

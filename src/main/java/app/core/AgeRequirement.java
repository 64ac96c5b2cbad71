package app.core;

/**
 * Holds the age requirement value and its display text.
 */
public class AgeRequirement {

    @JsonName("ageRequirement")
    @ApiField
    private String ageRequirement;

    @JsonName("ageRequirementText")
    @ApiField
    private String ageRequirementText;

    public String getAgeRequirement() {
        return ageRequirement;
    }

    public String getAgeRequirementText() {
        return ageRequirementText;
    }
}

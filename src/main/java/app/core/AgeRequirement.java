/*
 * Gson-mapped holder for an age requirement value and its display text, read from the JSON keys of
 * the same names.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgeRequirement {

    @SerializedName("ageRequirement")
    @Expose
    private String ageRequirement;

    @SerializedName("ageRequirementText")
    @Expose
    private String ageRequirementText;

    public String getAgeRequirement() {
        return ageRequirement;
    }

    public String getAgeRequirementText() {
        return ageRequirementText;
    }
}

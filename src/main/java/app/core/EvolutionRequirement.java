package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One requirement of an evolution: its label and the value a player must meet (e.g. "Overall",
 * "Max. 84").
 */
@Getter
public class EvolutionRequirement extends Requirement {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The requirement's title arrives as "label"; the value is the base class's "value" (one field
     * per key, or gson refuses the class).
     */
    @SerializedName("label")
    @Expose
    private String label;

    @Override
    public String getName() {
        return label;
    }
}

package app.core;

import lombok.Getter;

/**
 * One requirement of an evolution: its label and the value a player must meet (e.g. "Overall",
 * "Max. 84").
 */
@Getter
public class EvolutionRequirement extends Requirement {

    @JsonName("type")
    @ApiField
    private String type;
    /**
     * The requirement's title arrives as "label"; the value is the base class's "value" (one field
     * per key, or gson refuses the class).
     */
    @JsonName("label")
    @ApiField
    private String label;

    @Override
    public String getName() {
        return label;
    }
}

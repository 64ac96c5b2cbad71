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

    @JsonName("label")
    @ApiField
    private String name;

    @JsonName("value")
    @ApiField
    private String value;
}

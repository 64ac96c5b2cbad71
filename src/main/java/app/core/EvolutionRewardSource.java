package app.core;

import lombok.Getter;

/**
 * One upgrade of an evolution level or path step as the server sends it: its type, value and
 * description.
 */
@Getter
public class EvolutionRewardSource {

    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("value")
    @ApiField
    private String value;

    @JsonName("label")
    @ApiField
    private String description;
}

package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * The reward of a season objective or of one of its objectives: its type (the reward icon) and
 * the text shown beside it.
 */
@Getter
@Setter
public class ObjectiveReward {

    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("text")
    @ApiField
    private String text;
}

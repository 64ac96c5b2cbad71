package core;

import lombok.Getter;

import app.core.ApiField;
import app.core.JsonName;

/**
 * An SBC reward described by a text only.
 */
@Getter
public class TextReward implements app.core.SbcReward {

    @JsonName("text")
    @ApiField
    private String text;
}

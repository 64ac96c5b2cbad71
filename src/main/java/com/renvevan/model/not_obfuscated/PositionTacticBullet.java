package com.renvevan.model.not_obfuscated;

import app.core.ApiField;
import app.core.JsonField;

import lombok.Getter;

/**
 * One line of what a focus asks of the player in a position tactic.
 */
@Getter
public class PositionTacticBullet {

    @JsonField("point")
    @ApiField
    private String point;
}

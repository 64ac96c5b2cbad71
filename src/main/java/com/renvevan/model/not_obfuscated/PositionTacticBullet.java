package com.renvevan.model.not_obfuscated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One line of what a focus asks of the player in a position tactic.
 */
@Getter
public class PositionTacticBullet {

    @SerializedName("point")
    @Expose
    private String point;
}

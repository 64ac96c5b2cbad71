/*
 * Groups one focus's name, description, tiles and bullet lines, each with Lombok getters and
 * setters.
 */
package com.renvevan.model.not_obfuscated;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PositionTacticFocus {

    private String name;
    private String description;
    private List<PositionTaticTile> tiles;
    private List<PositionTacticBullet> bullets;
}

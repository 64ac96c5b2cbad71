/*
 * Data holder of a squad layout: twenty-three numbered slot inputs, cardLid1 through cardLid23,
 * plus formation, formation name and chemistry, with Lombok getters and setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadLayout {

    /**
     * Each slot is its own field rather than a list entry, so changing the number of slots means
     * adding or removing fields here.
     */
    private GenerationsSaveSquadPlayerInput cardLid1;
    private GenerationsSaveSquadPlayerInput cardLid2;
    private GenerationsSaveSquadPlayerInput cardLid3;
    private GenerationsSaveSquadPlayerInput cardLid4;
    private GenerationsSaveSquadPlayerInput cardLid5;
    private GenerationsSaveSquadPlayerInput cardLid6;
    private GenerationsSaveSquadPlayerInput cardLid7;
    private GenerationsSaveSquadPlayerInput cardLid8;
    private GenerationsSaveSquadPlayerInput cardLid9;
    private GenerationsSaveSquadPlayerInput cardLid10;
    private GenerationsSaveSquadPlayerInput cardLid11;
    private GenerationsSaveSquadPlayerInput cardLid12;
    private GenerationsSaveSquadPlayerInput cardLid13;
    private GenerationsSaveSquadPlayerInput cardLid14;
    private GenerationsSaveSquadPlayerInput cardLid15;
    private GenerationsSaveSquadPlayerInput cardLid16;
    private GenerationsSaveSquadPlayerInput cardLid17;
    private GenerationsSaveSquadPlayerInput cardLid18;
    private GenerationsSaveSquadPlayerInput cardLid19;
    private GenerationsSaveSquadPlayerInput cardLid20;
    private GenerationsSaveSquadPlayerInput cardLid21;
    private GenerationsSaveSquadPlayerInput cardLid22;
    private GenerationsSaveSquadPlayerInput cardLid23;
    /**
     * formation and formationName are separate strings, each set on its own; chemistry is also
     * stored as text, not as a number.
     */
    private String formation;
    private String formationName;
    private String chemistry;
}

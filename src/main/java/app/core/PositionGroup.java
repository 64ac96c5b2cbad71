package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A position of the RPP max list: the best rating the player reaches there, the chem styles that
 * reach it, and whether it is among the player's best positions (top).
 */
@Getter
@Setter
public class PositionGroup {

    private String name;
    private int rating;
    private List<ChemStyle> cards;
    private boolean top;
    /** The positions a player of this main position may also take. */
    private List<String> positions;

    public PositionGroup(String name, int rating, List<ChemStyle> cards) {
        this.name = name;
        this.rating = rating;
        this.cards = cards;
    }

    public String getPosition() {
        return name;
    }

    public List<ChemStyle> getChemStyles() {
        return cards;
    }

    public boolean isMax() {
        return top;
    }
}

/*
 * Holds card display data for a player: layout values, stat and role lists, play style text and
 * positions, plus a custom card's own stats and look. Lombok generates an accessor pair for every
 * field.
 */
package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerStats {

    private String cardOffset;
    private int cardPadding;
    private List<ValueTextOption> stats;
    private List<RolePlusEntry> roles;
    private String playStylesPlus;
    private String playStyles;
    private List<String> positions;

    /**
     * A custom card's own stats, rating and look, saved with a generations squad player.
     */
    private String pace;
    private String shooting;
    private String passing;
    private String dribbling;
    private String defending;
    private String heading;
    private String rating;
    private String cardType;
    private String textColor;
    private String nation;
    private String club;

    /**
     * Leaves every reference field null and cardPadding at 0.
     */
    public PlayerStats() {
    }

    /**
     * Fills only the eleven custom-card fields; cardOffset, cardPadding, stats, roles, both play
     * style strings and positions keep their defaults, so a card built here has no layout or role
     * data until setters supply it.
     */
    public PlayerStats(String pace, String shooting, String passing, String dribbling, String defending, String heading,
                       String rating, String cardType, String textColor, String nation, String club) {
        this.pace = pace;
        this.shooting = shooting;
        this.passing = passing;
        this.dribbling = dribbling;
        this.defending = defending;
        this.heading = heading;
        this.rating = rating;
        this.cardType = cardType;
        this.textColor = textColor;
        this.nation = nation;
        this.club = club;
    }
}

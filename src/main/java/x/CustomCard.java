package x;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's own settings for one card of a saved squad: year, position, chem style, loyalty and
 * overridden card values.
 */
@Getter
@Setter
public class CustomCard {

    private String id;
    private String year;
    private String customYear;
    private String position;
    private String chemStyle;
    private boolean loyalty;
    private Overrides overrides;

    public boolean getLoyalty() {
        return loyalty;
    }

    /** Card values the user changed; a null or empty value keeps the card's own. */
    @Getter
    @Setter
    public static class Overrides {
        private String customRareType;
        private Integer rareTypeId;
        private String rating;
        private String pace;
        private String shooting;
        private String passing;
        private String dribbling;
        private String defending;
        private String heading;
        private String nation;
        private String club;
        private String league;
    }
}

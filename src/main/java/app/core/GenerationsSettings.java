package app.core;

import lombok.AllArgsConstructor;

/**
 * From which game year each part of a player page is shown (kept as JSON in the preferences):
 * comments, promos and votes are shown from the current year on, prices from FIFA 17 on and
 * chemistry from FIFA 16 on by default.
 */
@AllArgsConstructor
public class GenerationsSettings {

    @JsonName("commentsFrom")
    @ApiField
    private int commentsFrom;

    @JsonName("promoFrom")
    @ApiField
    private int promoFrom;

    @JsonName("votingFrom")
    @ApiField
    private int votingFrom;

    @JsonName("priceFrom")
    @ApiField
    private int priceFrom;

    @JsonName("chemistryFrom")
    @ApiField
    private int chemistryFrom;

    public boolean isCommentsEnabled(String year) {
        return ViewUtils3.toInt(year) >= commentsFrom;
    }

    public boolean isPromoEnabled(String year) {
        return ViewUtils3.toInt(year) >= promoFrom;
    }

    public boolean isVotingEnabled(String year) {
        return ViewUtils3.toInt(year) >= votingFrom;
    }

    public boolean isPriceEnabled(String year) {
        return ViewUtils3.toInt(year) >= priceFrom;
    }

    public boolean isChemistryEnabled(String year) {
        return ViewUtils3.toInt(year) >= chemistryFrom;
    }

    /** Price graphs follow prices. */
    public boolean isEnabledFor(String year) {
        return isPriceEnabled(year);
    }

    /** Whether the chemistry controls of a player are shown for the year. */
    public boolean isYearEnabled(String year) {
        return isChemistryEnabled(year);
    }
}

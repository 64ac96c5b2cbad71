package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

/**
 * From which game year each part of a player page is shown (kept as JSON in the preferences):
 * comments, promos and votes are shown from the current year on, prices from FIFA 17 on and
 * chemistry from FIFA 16 on by default.
 */
@AllArgsConstructor
public class GenerationsSettings {

    @SerializedName("commentsFrom")
    @Expose
    private int commentsFrom;

    @SerializedName("promoFrom")
    @Expose
    private int promoFrom;

    @SerializedName("votingFrom")
    @Expose
    private int votingFrom;

    @SerializedName("priceFrom")
    @Expose
    private int priceFrom;

    @SerializedName("chemistryFrom")
    @Expose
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

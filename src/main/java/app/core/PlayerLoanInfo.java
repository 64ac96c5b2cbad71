/*
 * Gson model for a loan reward: the loaned player's card data plus the loan length as a match
 * count or a number of seconds. Both counts are Integer objects, so they are null when their key
 * is absent. The duration text is built by passing both counts to
 * TextViewHelper.formatDaysOrHours.
 */
package app.core;

import com.google.gson.annotations.Expose;

import androidx.annotation.Nullable;
import com.google.gson.annotations.SerializedName;

public class PlayerLoanInfo extends TypeCarrier implements SbcReward {

    @SerializedName("player")
    @Expose
    private CardData2 player;

    /**
     * With alternate, Gson also reads this value from the key loanMathes. When writing, it uses
     * only the key loanMatches.
     */
    @SerializedName(value = "loanMatches", alternate = "loanMathes")
    @Expose
    private Integer loanMatches;

    @SerializedName("loanSeconds")
    @Expose
    private Integer loanSeconds;

    public CardData2 getPlayer() {
        return player;
    }

    public Integer getLoanMatches() {
        return loanMatches;
    }

    public Integer getLoanSeconds() {
        return loanSeconds;
    }

    @Nullable
    public String getLoanDuration() {
        // Both counts, either of which may be null, go unchanged to formatDaysOrHours.
        // hasLoanDuration relies on this returning null when there is no duration text.
        return TextViewHelper.formatDaysOrHours(loanMatches, loanSeconds);
    }

    public boolean hasLoanDuration() {
        // This calls getLoanDuration again rather than caching, so the text is formatted on each
        // check.
        return getLoanDuration() != null;
    }
}

package core;

import com.google.gson.annotations.Expose;
import app.core.CardImage2;
import com.google.gson.annotations.SerializedName;
import app.core.SbcReward;
import lombok.Getter;

/**
 * Coins as a reward of the newer endpoints (feed stories, squad battles tiers): the amount, as
 * text, and the coin image.
 */
@Getter
public class CoinsReward implements SbcReward {

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    @Override
    public String getQuantity() {
        return amount;
    }
}

package core;

import lombok.Getter;
import lombok.Setter;

import com.google.gson.annotations.Expose;
import app.core.CardImage2;
import com.google.gson.annotations.SerializedName;

/**
 * An SBC reward item that may be tradeable: its image and text. tradeable stays null when the
 * server leaves it out.
 */
@Getter
@Setter
public class TradeableReward implements app.core.SbcReward {

    @SerializedName("tradeable")
    @Expose
    private Boolean tradeable;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    @SerializedName("text")
    @Expose
    private String text;

    public Boolean isTradeable() {
        return tradeable;
    }
}

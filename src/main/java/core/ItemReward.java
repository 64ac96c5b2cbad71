package core;

import com.google.gson.annotations.Expose;
import app.core.CardImage2;
import com.google.gson.annotations.SerializedName;
import app.core.SbcReward;
import lombok.Getter;

/**
 * An item as a reward of the newer endpoints (feed stories): its image and the text naming it.
 */
@Getter
public class ItemReward implements SbcReward {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    @Override
    public String getName() {
        return text;
    }
}

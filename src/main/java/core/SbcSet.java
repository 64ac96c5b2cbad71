package core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvevan.model.PlatformPrice;

import java.util.List;

import app.core.CardImage2;
import app.core.SbcReward;

import lombok.Getter;
import lombok.Setter;

/**
 * An SBC set as a story of the feed: name, category, card image, expiry, squad price on each
 * platform, whether it repeats, and its rewards.
 */
@Getter
@Setter
public class SbcSet {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    @SerializedName("expiry")
    @Expose
    private String expiry;

    @SerializedName("price")
    @Expose
    private PlatformPrice prices;

    @SerializedName("repeat_info")
    @Expose
    private RepeatInfo repeatInfo;

    @SerializedName("rewards")
    @Expose
    private List<SbcReward> rewards;

    @Getter
    @Setter
    public static class RepeatInfo {

        @SerializedName("repeatable")
        @Expose
        private boolean repeatable;

        @SerializedName("repeat_count")
        @Expose
        private Integer repeatCount;
    }
}

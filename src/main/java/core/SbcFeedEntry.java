package core;

import lombok.Getter;

import app.core.FeedStoryBase;

/**
 * A feed story about an SBC set.
 */
@Getter
public class SbcFeedEntry extends FeedStoryBase {

    @com.google.gson.annotations.SerializedName("sbc")
    @com.google.gson.annotations.Expose
    private SbcSet sbc;
}

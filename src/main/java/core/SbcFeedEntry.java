package core;

import lombok.Getter;

import app.core.FeedStoryBase;

/**
 * A feed story about an SBC set.
 */
@Getter
public class SbcFeedEntry extends FeedStoryBase {

    @app.core.JsonName("sbc")
    @app.core.ApiField
    private SbcSet sbc;
}

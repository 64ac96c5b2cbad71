package core;

import lombok.Getter;

import app.core.EvolutionInfo;
import app.core.FeedStoryBase;

/**
 * A feed story about an evolution.
 */
@Getter
public class EvolutionFeedItem extends FeedStoryBase {

    @app.core.JsonName("evolution")
    @app.core.ApiField
    private EvolutionInfo evolution;
}

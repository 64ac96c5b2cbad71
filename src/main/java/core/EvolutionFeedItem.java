/*
 * Gson fills the story's evolution object, and Lombok generates its getter.
 */
package core;

import lombok.Getter;

import app.core.EvolutionInfo;
import app.core.FeedStoryBase;

/**
 * A feed story about an evolution.
 */
@Getter
public class EvolutionFeedItem extends FeedStoryBase {

    @com.google.gson.annotations.SerializedName("evolution")
    @com.google.gson.annotations.Expose
    private EvolutionInfo evolution;
}

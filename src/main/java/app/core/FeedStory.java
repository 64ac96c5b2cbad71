package app.core;

import app.FeedContent;

/**
 * One story of the feed (an evolution, an objective group or season, a promo squad, a tracker
 * entry or an SBC). type is the story's kind as the feed names it ("EVOLUTION", "SBC", ...);
 * the version is the game year the story belongs to, set when the feed page is loaded.
 */
public interface FeedStory extends FeedContent {

    String getType();

    CardImage2 getImage();

    String getVersion();

    void setVersion(String version);
}

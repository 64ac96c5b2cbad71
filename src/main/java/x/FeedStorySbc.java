package x;

/**
 * The feed story about an SBC set, as FeedStoriesDeserializer reads it (type SBC).
 */
public class FeedStorySbc extends core.SbcFeedEntry {
}

package x;

/**
 * The feed story about an evolution, as FeedStoriesDeserializer reads it (type EVOLUTION).
 */
public class FeedStoryEvolution extends core.EvolutionFeedItem {
}

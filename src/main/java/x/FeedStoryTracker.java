package x;

/**
 * The feed story about a tracked player, as FeedStoriesDeserializer reads it (type TRACKER).
 */
public class FeedStoryTracker extends app.core.PlayerTrackerItem {
}

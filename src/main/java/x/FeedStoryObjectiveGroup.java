package x;

/**
 * The feed story about an objective group, as FeedStoriesDeserializer reads it (type OBJECTIVEGROUP).
 */
public class FeedStoryObjectiveGroup extends app.GroupObjective {
}

package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the stats dialog of a forum topic.
 */
@Getter
@AllArgsConstructor
public class CommunityTopicStatsEvent {
    private ForumTopic topic;
}

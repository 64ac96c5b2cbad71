package app.core;

import com.renvevan.mvp.community.details.dialogs.CommunityTopicPublicationDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the new-topic dialog of a forum, with the forum's length limits for the title and the
 * body, and the listener that publishes the topic.
 */
@Getter
@AllArgsConstructor
public class CommunityTopicPublicationEvent {
    private int minTitleLength;
    private int maxTitleLength;
    private int minBodyLength;
    private int maxBodyLength;
    private CommunityTopicPublicationDialog.PublishListener listener;
}

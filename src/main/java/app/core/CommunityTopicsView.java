package app.core;

import java.util.List;

/**
 * A community hub's forum (its topics), as CommunityTopicPresenter fills it.
 */
public interface CommunityTopicsView {

    String getForumId();

    void showTopics(List<Countable> topics);

    /** A topic the user just published; it goes on top. */
    void addNewTopic(Countable topic);

    /** The user joined (subscribed) or left the topic at position. */
    void onSubscriptionChanged(boolean subscribed, int position);
}

package core;

import java.util.List;

import app.core.CommunityTopicsView;
import app.core.Countable;

/**
 * The forum tab of a community hub. It is the CommunityTopicsView its presenter fills; each call
 * goes to the tab's own method.
 */
public interface CommunityTopicView extends CommunityTopicsView {

    void showItems(List<Countable> items);

    void insertItemAtTop(Countable item);

    /** Shows the topic at position as joined or not once the join or leave went through. */
    void setItemState(boolean joined, int position);

    @Override
    default void showTopics(List<Countable> topics) {
        showItems(topics);
    }

    @Override
    default void addNewTopic(Countable topic) {
        insertItemAtTop(topic);
    }

    @Override
    default void onSubscriptionChanged(boolean subscribed, int position) {
        setItemState(subscribed, position);
    }
}

package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The header row of a forum topic's screen: the topic, with the presenter its votes, stats and
 * report go to.
 */
@Getter
@Setter
@AllArgsConstructor
public class TopicHeaderItem implements Countable {

    private ForumTopic topic;
    private CommentPresenter presenter;

    @Override
    public int getCount() {
        return R.layout.item_community_topic_header;
    }
}

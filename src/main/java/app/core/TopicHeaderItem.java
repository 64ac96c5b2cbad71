package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TopicHeaderItem {

    private ForumTopic topic;
    private String presenter;
}

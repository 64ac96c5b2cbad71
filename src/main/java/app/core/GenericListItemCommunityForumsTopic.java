/*
 * List entry pairing a community topic with its presenter and a just-added-comment flag, the only
 * field with a setter; getCount returns the forum item layout id.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemCommunityForumsTopic implements Countable {
    private CommunityTopic communityForumsTopic;
    @Setter
    private boolean isJustAddedComment;
    private CommunityTopicPresenter presenter;

    @Override
    public int getCount() {
        return R.layout.item_community_forums;
    }
}
